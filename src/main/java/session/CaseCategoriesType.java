/*
 * Gson TypeToken that captures List<String> so getCaseCategories can decode its JSON.
 */
package session;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CaseCategoriesType
		extends TypeToken<List<String>>
{
}
