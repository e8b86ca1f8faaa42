package app.usecases;

import tech.calviren.gotoll.data.api.models.Multitenancy;

/**
 * This subclass fixes Multitenancy as the type argument of j9.a_2.
 */
public final class MultitenancyTypeToken extends j9.a_2<Multitenancy> {
}
