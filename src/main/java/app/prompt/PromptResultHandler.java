/*
 * Reacts to each Boolean emitted for feedback visibility by calling updateFontStyle on the
 * fragment when the value is true, and returns Unit either way.
 */
package app.prompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromptResultHandler extends Lambda implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ NotificationAdSliderFragment this$0;

    public PromptResultHandler(NotificationAdSliderFragment notificationAdSliderFragment, int i) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = notificationAdSliderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null emission fails this check and throws rather than counting as false; id 0
                // and every other id run the same code.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    this.this$0.updateFontStyle();
                }
                return Unit.INSTANCE;
            default:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNull(bool2);
                if (bool2.booleanValue()) {
                    this.this$0.updateFontStyle();
                }
                return Unit.INSTANCE;
        }
    }
}
