package app.journal;

import E0.i0_2;

import app.affirmations.ViewClickHandler;
import app.model.JournalItem;
import app.resources.LayoutIds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.v_2;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import java.io.File;
import java.util.List;

import v1.x_2;

/**
 * List row for a journal image; the callback must be a v_2 fragment or the constructor cast fails.
 */
public final class JournalImageItem extends y5.a_2 {
    public final JournalItem file;
    public final v_2 fragment;
    public final boolean removable;

    public JournalImageItem(JournalItem file, FileCallback callback, boolean removable) {
        checks.Intrinsics.f("file", file);
        this.file = file;
        this.fragment = (v_2) callback;
        this.removable = removable;
    }

    @Override // y5.a_2
    public final int d() {
        return LayoutIds.journal_image_list_item;
    }

    /**
     * Any two instances compare equal, so equality ignores the file, while hashCode depends on the
     * paths.
     */
    @Override
    public final boolean equals(Object paramObject) {
        return paramObject instanceof JournalImageItem;
    }

    @Override
    public final int hashCode() {
        // A null path contributes 0; the two path hashes are summed.
        int b = 0;
        String fallbackPath = this.file.fallbackPath;
        int i;
        if (fallbackPath != null) {
            i = fallbackPath.hashCode();
        } else {
            i = 0;
        }
        String primaryPath = this.file.primaryPath;
        if (primaryPath != null) {
            b = primaryPath.hashCode();
        }
        return i + b;
    }

    @Override // y5.a_2
    public final i0_2 c(View paramView, v5.o_2 adapter) {
        checks.Intrinsics.f("view", paramView);
        return new JournalImageViewHolder(paramView, adapter);
    }

    @Override // y5.a_2
    public final void b(i0_2 holder, List list) {
        checks.Intrinsics.f("holder", holder);
        checks.Intrinsics.f("payloads", list);
        JournalImageViewHolder viewHolder2 = (JournalImageViewHolder) holder;
        String str = this.resolveImagePath();
        // An empty path means neither file exists; the row is then left unbound, with no image or
        // listener.
        if (str.length() > 0) {
            viewHolder2.v().setVisibility(0);
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            Context context = com.bumptech.glide.MiscUtils.getAppContext();
            ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.c(context).b(context).k(Drawable.class).C(str)
                    .b(new E1.f_2().s(new FillSpaceTransformation(), new x_2(8))
                    ).e(o1.k_2.c)).z(viewHolder2.image);
            ImageButton removeBtt = viewHolder2.removeButton;
            // 0 is VISIBLE and 8 is GONE.
            int visibility = removable ? 0 : 8;
            removeBtt.setVisibility(visibility);
            removeBtt.setOnClickListener(new ViewClickHandler(this, 12));
        }
    }

    /**
     * Prefers primaryPath if that file exists on disk, then fallbackPath, otherwise returns "".
     */
    public final String resolveImagePath() {
        String imagePath = this.file.primaryPath;
        if (imagePath != null) {
            if (new File(this.file.primaryPath).exists()) {
                return this.file.primaryPath;
            }
        }
        imagePath = this.file.fallbackPath;
        if (imagePath != null) {
            if (new File(this.file.fallbackPath).exists()) {
                return this.file.fallbackPath;
            }
        }
        return "";
    }
}
