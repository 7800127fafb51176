package hooks;

import android.view.View;
import android.widget.CompoundButton;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.common.HapticFeedback;

/**
 * Wraps the listener a view already has so that a tap also gives haptic feedback
 * (HapticFeedback.register). The framework keeps the listeners private, so they are read by
 * reflection; a view whose listener can't be read is left as it is.
 */
public final class ViewHooks {
    private ViewHooks() {
    }

    public static void hookClick(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object info = getListenerInfo.invoke(view);
            Field field = info.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            View.OnClickListener original = (View.OnClickListener) field.get(info);
            if (original == null || original instanceof HapticClick) return;
            view.setOnClickListener(new HapticClick(original));
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void hookCompoundButton(CompoundButton button) {
        try {
            Field field = CompoundButton.class.getDeclaredField("mOnCheckedChangeListener");
            field.setAccessible(true);
            CompoundButton.OnCheckedChangeListener original = (CompoundButton.OnCheckedChangeListener) field.get(button);
            if (original instanceof HapticCheck) return;
            button.setOnCheckedChangeListener(new HapticCheck(original));
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static final class HapticClick implements View.OnClickListener {
        private final View.OnClickListener original;

        HapticClick(View.OnClickListener original) {
            this.original = original;
        }

        @Override
        public void onClick(View v) {
            HapticFeedback.INSTANCE.vibrate();
            original.onClick(v);
        }
    }

    private static final class HapticCheck implements CompoundButton.OnCheckedChangeListener {
        private final CompoundButton.OnCheckedChangeListener original;

        HapticCheck(CompoundButton.OnCheckedChangeListener original) {
            this.original = original;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            HapticFeedback.INSTANCE.vibrate();
            if (original != null) original.onCheckedChanged(buttonView, isChecked);
        }
    }
}
