/*
 * Zero-argument Kotlin function that AuthPreferences passes to LazyKt.lazy. Each invoke returns
 * the default SharedPreferences for the held context, and the Lazy calls it only once.
 */
package session;

import kotlin.jvm.functions.Function0;

import androidx.preference.PreferenceManager;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda implements Function0
{
  public final Context context;
  
  public PreferencesProvider(Context context)
  {
    super(0);
    this.context = context;
  }
  
  @Override
  public Object invoke()
  {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }
}
