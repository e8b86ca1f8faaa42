package app.usecases;

import com.google.gson.reflect.TypeToken;

import tech.calviren.gotoll.data.api.models.Multitenancy;

/**
 * This subclass fixes Multitenancy as the type argument of TypeToken.
 */
public final class MultitenancyTypeToken extends TypeToken<Multitenancy> {
}
