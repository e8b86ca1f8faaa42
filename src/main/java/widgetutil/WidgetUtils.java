package widgetutil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.AttrRes;
import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.WithHint;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.internal.PlatformImplementationsKt;

import org.jetbrains.annotations.NotNull;

public class WidgetUtils {
  /** Scratch buffer for the XYZ components computed by {@link #isColorDark(int)}. */
  private static final ThreadLocal<double[]> TEMP_XYZ = new ThreadLocal<>();

  /**
   * Resolve the specified theme attribute to a color value. If the attribute is undefined, the
   * default value is returned instead.
   *
   * @param context the context.
   * @param themeAttr the theme attribute to resolve.
   * @param defaultValue the default value to return if the attribute is undefined.
   * @return the resolved color.
   */
  @ColorInt
  @CheckResult
  public static int resolveThemeColor(
      Context context,
      @AttrRes int themeAttr,
      @ColorInt int defaultValue) {
    // resolve returns null when the attribute is not defined in the theme, which selects
    // defaultValue.
    TypedValue value = MaterialAttributes.resolve(context, themeAttr);
    return value != null ? value.data : defaultValue;
  }

  /**
   * Resolve the specified theme attribute to a color value using the view's context. The
   * attribute must be defined; the view's class name is used in the error otherwise.
   *
   * @param view the view which provides the context.
   * @param themeAttr the theme attribute to resolve.
   * @return the resolved color.
   */
  @ColorInt
  @CheckResult
  public static int resolveViewColor(
      @NonNull View view,
      @AttrRes int themeAttr) {
    // Throws when the attribute is missing, and the view's class name is included in the message.
    return MaterialAttributes.resolveOrThrow(
        view.getContext(), themeAttr, view.getClass().getCanonicalName());
  }

  /**
   * Maps rect into a frame of width x height turned by rotationDegrees. Example: width 100, height
   * 50, rect (10,5,30,15). At 90 the result is (5,70,15,90), at 180 it is (70,35,90,45), and at
   * 270 it is (35,10,45,30). A new Rect is made when outRect is null.
   */
  public static Rect rotateRect(Rect rect, int width, int height, int rotationDegrees, Rect outRect) {
    if (outRect == null) {
      outRect = new Rect();
    }

    // Only one turn is added, so -90 becomes 270, but -450 stays negative and matches no case.
    if (rotationDegrees < 0) {
      rotationDegrees = 360 + rotationDegrees;
    }

    int left = rect.left;
    int top = rect.top;
    int right = rect.right;
    int targetLeft = width - right;
    int bottom = rect.bottom;
    int targetTop = height - bottom;
    if (rotationDegrees != 0) {
      if (rotationDegrees != 90) {
        if (rotationDegrees != 180) {
          if (rotationDegrees != 270) {
            // Angles other than 0, 90, 180 and 270 leave outRect unchanged.
            return outRect;
          }

          outRect.set(targetTop, left, rect.height() + targetTop, rect.width() + left);
        } else {
          outRect.set(targetLeft, targetTop, rect.width() + targetLeft, rect.height() + targetTop);
        }
      } else {
        outRect.set(top, targetLeft, rect.height() + top, rect.width() + targetLeft);
      }
    } else {
      outRect.set(left, top, right, bottom);
    }

    return outRect;
  }

  /**
   * Converts the display's rotation constant to degrees.
   */
  public static int getDisplayRotationDegrees(Display display) {
    // Surface rotation constants ROTATION_0 to ROTATION_270 have the values 0 to 3.
    switch (display.getRotation()) {
      case 0:
        return 0;
      case 1:
        return 90;
      case 2:
        return 180;
      case 3:
        return 270;
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Styles follow DateFormat FULL=0, LONG=1, MEDIUM=2, SHORT=3. Example: (2, 3) gives "MMM d, yyyy
   * h:mm a". The pattern always uses Locale.US, and each call returns a new SimpleDateFormat,
   * which is not thread-safe.
   */
  public static DateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
    String dateString;
    switch(dateStyle) {
      case 0:
        dateString = "EEEE, MMMM d, yyyy";
        break;
      case 1:
        dateString = "MMMM d, yyyy";
        break;
      case 2:
        dateString = "MMM d, yyyy";
        break;
      case 3:
        dateString = "M/d/yy";
        break;
      default:
        throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
    }

    String timeString;
    switch(timeStyle) {
      case 0:
      case 1:
        // FULL and LONG time share one pattern, which includes the time zone.
        timeString = "h:mm:ss a z";
        break;
      case 2:
        timeString = "h:mm:ss a";
        break;
      case 3:
        timeString = "h:mm a";
        break;
      default:
        throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
    }

    String dateFormat = dateString + " " + timeString;

    return new SimpleDateFormat(dateFormat, Locale.US);
  }

  /**
   * Returns true for a non-transparent color whose relative luminance exceeds 0.5.
   */
  public static boolean isColorDark(int color) {
    // Only the int 0 is skipped. Other colors with alpha 0 are still measured, because alpha is
    // never read.
    if (color != 0) {
      // The buffer is per thread, so concurrent callers do not overwrite each other's values.
      double[] outXyz = TEMP_XYZ.get();
      if (outXyz == null) {
        outXyz = new double[3];
        TEMP_XYZ.set(outXyz);
      }
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      if (outXyz.length != 3) {
        throw new IllegalArgumentException("outXyz must have a length of 3.");
      }
      // Linearize the sRGB components.
      double sr = red / 255.0;
      double linearRed;
      if (sr < 0.04045) {
        linearRed = sr / 12.92;
      } else {
        linearRed = Math.pow((sr + 0.055) / 1.055, 2.4);
      }
      double sg = green / 255.0;
      double linearGreen;
      if (sg < 0.04045) {
        linearGreen = sg / 12.92;
      } else {
        linearGreen = Math.pow((sg + 0.055) / 1.055, 2.4);
      }
      double sb = blue / 255.0;
      double linearBlue = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
      outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
      outXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
      outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
      boolean light = true;
      // Y/100 is relative luminance. White gives 1.0 and returns true. Gray 128,128,128 gives
      // about 0.216 and returns false.
      if (outXyz[1] / 100.0 > 0.5) {
        return light;
      }
    }
    return false;
  }

  /**
   * Composites {@code color2}, with its alpha scaled by {@code ratio}, over {@code color1}.
   */
  public static int blendColors(int color1, int color2, float ratio) {
    // Example: color2 alpha 255 with ratio 0.5 is rounded to alpha 128 before compositing.
    return ColorUtils.compositeColors(
        ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio)), color1);
  }

  @Nullable
  @CheckResult
  public static InputConnection setHintFromParent(
      @Nullable InputConnection original,
      EditorInfo outAttrs,
      View view) {

    // Acts only when a connection exists and no hint is set yet. It takes the hint of the nearest
    // WithHint ancestor and stops at the first parent that is not a View.
    if ((original != null) && (outAttrs.hintText == null)) {
      ViewParent parent = view.getParent();
      while (parent instanceof View) {
        if (parent instanceof WithHint) {
          outAttrs.hintText = ((WithHint) parent).getHint();
          break;
        }
        parent = parent.getParent();
      }
    }
    return original;
  }

  /**
   * null maps to -1. byteToBoolean reverses this mapping, returning null for any byte other than 0
   * or 1.
   */
  public static byte booleanToByte(@Nullable Boolean value) {
    return value == null ? -1 : (byte) (value ? 1 : 0);
  }

  @Nullable
  public static Boolean byteToBoolean(byte b) {
    switch(b) {
      case 0:
        return false;
      case 1:
        return true;
      default:
        return null;
    }
  }

  /**
   * Adds {@code exception} to the list of suppressed exceptions of {@code throwable} (or no-op if
   * {@code throwable} and {@code exception} are the same instance).
   *
   * @param exception the exception to be added to the suppressed exceptions
   * @see java.lang.Throwable#addSuppressed
   */
  public static final void addSuppressedIfDifferent(@NotNull Throwable throwable, @NotNull Throwable exception) {
    // Throwable.addSuppressed throws IllegalArgumentException when an exception would suppress
    // itself.
    if (throwable != exception) {
      PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
    }
  }

  @Nullable
  public static <T extends View> T findChildViewById(@NotNull View view, int id) {
    // Searches descendants only; the view itself is never matched. The first hit in child order
    // wins, and a non-ViewGroup always yields null.
    if (!(view instanceof ViewGroup)) {
      return null;
    } else {
      ViewGroup group = (ViewGroup) view;
      int index = 0;

      for (int childCount = group.getChildCount(); index < childCount; ++index) {
        View child = group.getChildAt(index).findViewById(id);
        if (child != null) {
          return (T) child;
        }
      }

      return null;
    }
  }
}
