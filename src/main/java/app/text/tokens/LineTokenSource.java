/*
 * Abstract token source extending TextTokenSource, with no members of its own.
 */
package app.text.tokens;

public abstract class LineTokenSource extends TextTokenSource {
}
