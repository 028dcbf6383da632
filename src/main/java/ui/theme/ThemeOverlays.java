package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clean.cpucooler.booster.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Class for helping to load theme overlays.
 */
public final class ThemeOverlays {

  /**
   * Order matters: index 0 is the platform theme attribute and index 1 the library one, and
   * createThemedContext reads them by these positions.
   */
  public static final int[] THEME_ATTRS = new int[] {
      android.R.attr.theme, R.attr.theme};

  /**
   * The overlay id is read from index 0 of the styled attributes built from this array.
   */
  public static final int[] MATERIAL_OVERLAY_ATTRS = new int[] {
      com.clean.cpucooler.booster.R.attr.materialThemeOverlay};

  /**
   * Returns a Context wrapped to this theme's overlay.
   *
   * @param context Context to wrap.
   * @param attrs   AttributeSet of the view to detect theme information from.
   * @param defStyleAttr   Attribute resource that contains a reference to a style resource
   *                       that supplies default values for the view. Can be 0 to not look
   *                       for defaults.
   * @param defStyleRes  Resource identifier of a style resource that supplies default values
   *                     for the view, used only if defStyleAttr is 0 or can not be found
   *                     in the theme. Can be 0 to not look for defaults.
   * @return a wrapped context if there is an overlay attribute, otherwise {@code context} provided.
   */
  @NonNull
  public static Context createThemedContext(@NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    // The overlay attribute can come from the view's attrs, from defStyleAttr, or from
    // defStyleRes. A 0 passed for a default skips that source.
    TypedArray themeOverlayArray = context
        .obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    // 0 means no overlay resolved, and the context is then returned unchanged.
    final int themeOverlayId = themeOverlayArray.getResourceId(0, 0);
    themeOverlayArray.recycle();

    // A context that already wraps this same overlay id is not wrapped again, so identical
    // wrappers do not stack.
    final boolean alreadyWrapped = context instanceof ContextThemeWrapper
        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

    if (themeOverlayId != 0 && !alreadyWrapped) {
      ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayId);

      TypedArray themeAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      int androidThemeId = themeAttrs.getResourceId(0, 0);
      int appThemeId = themeAttrs.getResourceId(1, 0);
      themeAttrs.recycle();

      // An explicit platform theme wins over the library one. Forcing applyStyle lets it override
      // values set by the overlay.
      int mainThemeId = androidThemeId != 0 ? androidThemeId : appThemeId;
      if (mainThemeId != 0) {
        contextThemeWrapper.getTheme().applyStyle(mainThemeId, true);
      }

      return contextThemeWrapper;
    }

    return context;
  }
}
