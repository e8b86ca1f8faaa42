package session;

import java.util.List;
import java.util.Map;

/**
 * Subclassed so the nested generic type survives erasure; AuthPreferences reads it from b.
 */
public final class StoredNotificationsType
		extends j9.a_2<List<Map<String, ? extends String>>>
{
}
