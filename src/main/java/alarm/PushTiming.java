/*
 * Three timing constants with no fields or behavior of their own.
 */
package alarm;

public enum PushTiming {
    PUSH_AFTER_24H, MORNING_PUSH, EVENING_PUSH
}
