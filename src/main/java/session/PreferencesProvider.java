package session;

import kotlin.jvm.functions.Function0;

import a1.b_2;

import android.content.Context;

import app.collections.g_2;

/**
 * Passed to AuthPreferences as the source of its preferences, built from context.
 */
public final class PreferencesProvider extends g_2 implements Function0
{
  public final Context context;
  
  public PreferencesProvider(Context context)
  {
    super(0);
    this.context = context;
  }
  
  @Override
  public Object a()
  {
    return b_2.a(context);
  }
}
