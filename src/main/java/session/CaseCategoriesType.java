package session;

import java.util.List;

/**
 * Subclassed so the List<String> argument survives erasure; AuthPreferences reads it from b.
 */
public final class CaseCategoriesType
		extends j9.a_2<List<String>>
{
}
