/*
 * Keeps session and sign-up state in the app's default SharedPreferences, which are opened lazily
 * on the first getPreferences call through a PreferencesProvider. Getters read the tokens, token
 * expiry, mobile number, environment and developer flag, and two getters decode JSON lists with
 * Gson, falling back to empty lists. Writes go through putStringNow, which commits synchronously,
 * or through putString2 and putBoolean2, which apply in the background. clearAll chains these
 * calls to reset the sign-up keys.
 */
package session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class AuthPreferences
{
  /**
   * Holds a Kotlin Lazy whose value PreferencesProvider creates at most once, on the first
   * getValue call.
   */
  private final Lazy preferences;
  
  public AuthPreferences(final Context appContext)
  {
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    preferences = LazyKt.lazy(new PreferencesProvider(appContext));
  }
  
  public final SharedPreferences getPreferences()
  {
    Object value = preferences.getValue();
    Intrinsics.checkNotNullExpressionValue(value, "<get-preferences>(...)");
    return (SharedPreferences) value;
  }
  
  @SuppressLint({"ApplySharedPref"})
  public final void putStringNow(String key, String value)
  {
    // commit blocks the calling thread until the write reaches storage, unlike the apply used in
    // putString2.
    getPreferences().edit().putString(key, value).commit();
  }
  
  public final void putString2(String key, String value)
  {
    getPreferences().edit().putString(key, value).apply();
  }
  
  public final void putBoolean2(String key, boolean value)
  {
    getPreferences().edit().putBoolean(key, value).apply();
  }
  
  public final void clearAll()
  {
    // The two tokens are committed before the rest, so they are gone from storage by the time
    // these calls return. Passing null to putString removes the key.
    putStringNow("access_token", null);
    putStringNow("refresh_token", null);
    putString2("mobile_number", null);
    
    // Flags are set to false rather than removed, so a getBoolean with a default of false cannot
    // tell them from absent keys.
    putBoolean2("seen_onboarding", false);
    putBoolean2("HAS_COMPLETED_AUTHENTICATION", false);
    putBoolean2("HAS_CONFIRMED_PHONE_NUMBER", false);
    putBoolean2("HAS_CONFIRMED_PROMOTION_CODE", false);
    
    putString2("PROMOTION_CODE", null);
    putString2("first_name", null);
    putString2("last_name", null);
    putString2("email", null);
    putString2("zip_code", null);
    
    putBoolean2("HAS_ENTERED_DETAILS", false);
    putBoolean2("HAS_CREATED_PASSWORD", false);
    putBoolean2("HAS_COMPLETED_SIGN_UP", false);
    
    putString2("stored_notifications", null);
    
    putBoolean2("HAS_PREVIOUSLY_REGISTERED", false);
    putBoolean2("SHOW_ALMOST_THERE", false);
  }
  
  public final String getAccessToken()
  {
    return getPreferences().getString("access_token", null);
  }
  
  public final List<String> getCaseCategories()
  {
	  String json = getPreferences().getString("CASE_CATEGORIES", null);
      // The TypeToken subclass keeps the generic List<String> type, which a plain List.class would
      // lose.
      Type type = new CaseCategoriesType().getType();
      Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<MutableList<String>>(){}.type");
      
      List<String> categories = new Gson().fromJson(json, type);
      // Gson returns null when the key is absent and json is null, so callers always get a
      // non-null, mutable list.
      if (categories == null) {
    	  categories = new ArrayList<String>();
      }
      return categories;
  }
  
  public final boolean isDeveloperMode()
  {
    return getPreferences().getBoolean("developer_mode", false);
  }
  
  public final String getEnvironment()
  {
    return getPreferences().getString("environment", null);
  }
  
  public final String getMobileNumber()
  {
    return getPreferences().getString("mobile_number", null);
  }
  
  public final String getRefreshToken()
  {
    return getPreferences().getString("refresh_token", null);
  }
  
  public final List<Map<String, String>> getStoredNotifications()
  {
    String json = getPreferences().getString("stored_notifications", null);
    Gson gson = new Gson();
    Type type = new StoredNotificationsType().getType();
    Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Mutab\u2026ring, String>>>() {}.type");
    List<Map<String, String>> notifications = gson.fromJson(json, type);
    if (notifications == null) {
      notifications = new ArrayList<Map<String, String>>();
    }
    return notifications;
  }
  
  
  public final Date getTokenExpiresAt()
  {
    // -1 marks a missing value. setTokenExpiresAt stores epoch milliseconds, so a stored time of
    // exactly -1 also reads as null.
    long expiresAt = getPreferences().getLong("token_expires_at", -1L);
    if (expiresAt == -1L) {
      return null;
    }
    return new Date(expiresAt);
  }
  
  public final void setTokenExpiresAt(Date date)
  {
    // date must be non-null. getTime supplies the milliseconds that getTokenExpiresAt wraps back
    // into a Date.
    getPreferences().edit().putLong("token_expires_at", date.getTime()).apply();
  }
  /**
   * The value is written asynchronously with apply.
   */
  public final void putBoolean(String key, boolean value)
  {
    putBoolean2(key, value);
  }

  /**
   * The value is written asynchronously with apply.
   */
  public final void putString(String key, String value)
  {
    putString2(key, value);
  }
  /**
   * The stored mobile number, as getMobileNumber.
   */
  public final String getMobile()
  {
    return getMobileNumber();
  }
}
