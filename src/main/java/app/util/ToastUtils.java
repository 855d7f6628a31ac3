/*
 * Shows short centered toasts built from one custom layout, base_toast_custom, holding an icon and
 * a text; the four methods differ only in the icon drawable. Each call builds a new Toast and
 * inflates a new view from the application context, so nothing is reused between calls.
 */
package app.util;

import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidx.lv.base.R;

import app.AppUtils;

public class ToastUtils {

    /**
     * Created on first use; holds no state, so the instance only groups the methods.
     */
    public static ToastUtils instance;

    public static ToastUtils getInstance() {
        if (instance == null)
            instance = new ToastUtils();
        return instance;
    }

    /**
     * Uses the correct icon; the other three methods all use the wrong icon and look the same on
     * screen.
     */
    public void showSuccess(String text) {
        Application application = AppUtils.appContext;
        // Creating a Toast needs a thread with a Looper, so call these methods from the main
        // thread.
        Toast toast = new Toast(application);
        toast.setDuration(Toast.LENGTH_SHORT);
        // text_content and toast_img must exist in base_toast_custom, or findViewById returns null
        // and the next setter throws NullPointerException.
        View view = View.inflate(application, R.layout.base_toast_custom, null);
        TextView textView = (TextView) view.findViewById(R.id.text_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.toast_img);
        imageView.setImageResource(R.drawable.base_ic_toast_correct);
        textView.setText(text);
        toast.setView(view);
        // Offsets 0, 0 place the toast at the exact screen center.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showError(String text) {
        Application application = AppUtils.appContext;
        Toast toast = new Toast(application);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = View.inflate(application, R.layout.base_toast_custom, null);
        TextView textView = (TextView) view.findViewById(R.id.text_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.toast_img);
        imageView.setImageResource(R.drawable.base_ic_toast_wrong);
        textView.setText(text);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showFailure(String text) {
        Application application = AppUtils.appContext;
        Toast toast = new Toast(application);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = View.inflate(application, R.layout.base_toast_custom, null);
        TextView textView = (TextView) view.findViewById(R.id.text_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.toast_img);
        imageView.setImageResource(R.drawable.base_ic_toast_wrong);
        textView.setText(text);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showAlert(String text){
        Application application = AppUtils.appContext;
        Toast toast = new Toast(application);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = View.inflate(application, R.layout.base_toast_custom, null);
        TextView textView = (TextView) view.findViewById(R.id.text_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.toast_img);
        imageView.setImageResource(R.drawable.base_ic_toast_wrong);
        textView.setText(text);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
