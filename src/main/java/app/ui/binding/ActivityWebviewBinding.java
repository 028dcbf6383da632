/*
 * Declares the web screen binding. The constructor receives the frame and the WebView that the
 * subclass found, and webModel holds whatever setWebModel assigns.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;

/**
 * Base binding holding a frame, a WebView and the web model that a subclass binds from.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
   public static final int layoutVersion = 0;
   @NonNull
   public final FrameLayout frame;
   @NonNull
   public final WebView webView;
   /**
    * Null until setWebModel runs. The subclass stores it and never reads it.
    */
   public WebViewModel webModel;

   public ActivityWebviewBinding(Object bindingComponent, View root, FrameLayout frame, WebView webView) {
      // Reserves two observable slots for the subclass.
      super(bindingComponent, root, 2);
      this.frame = frame;
      this.webView = webView;
   }

   public abstract void setWebModel(@Nullable WebViewModel webModel);
}
