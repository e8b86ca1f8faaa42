/*
 * Gson TypeToken that captures a list of string-to-string maps, used by getStoredNotifications to
 * decode its JSON.
 */
package session;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class StoredNotificationsType
		extends TypeToken<List<Map<String, ? extends String>>>
{
}
