/*
 * Lazily created singleton that shows a short, centred toast with a custom layout, using the
 * application context from AppContextHolder.
 */
package floating;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.AppContextHolder;
import layouts.LayoutRes2;

public class ToastHelper {
    private ToastHelper(){

    }

    public static ToastHelper getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the instance, only on
     * the first getInstance call, and class initialization runs once even under concurrent calls.
     */
    private static class InstanceHolder{
        private static final ToastHelper INSTANCE=new ToastHelper();
    }

    private boolean shown=false;

    /**
     * Builds a new Toast and inflates the layout on every call, with no root view because a toast
     * has no parent to attach it to.
     */
    public void showCustomToast(){
        Toast toast=new Toast(AppContextHolder.INSTANCE.getContext());
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.INSTANCE.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(LayoutRes2.toast_custom, null);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
