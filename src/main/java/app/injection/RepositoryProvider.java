/*
 * Returns a repository from a wrapped provider unchanged, with the expected type chosen by
 * providerId. Id 0 gives an AuthRepository, id 1 a PromotionsRepository, and any other id a
 * RepositoryImpl.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;
import app.data.AuthRepository;
import app.data.PromotionsRepository;
import app.data.RepositoryImpl;

import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryProvider implements Provider {
    public final int providerId;
    public final NetworkComponent component;
    public final Provider<AuthRepository> repoProvider;

    public RepositoryProvider(NetworkComponent networkComponent, Provider provider, int i) {
        this.providerId = i;
        this.component = networkComponent;
        this.repoProvider = provider;
    }

    @Override
    public Object get() {
        int i = this.providerId;
        // Each branch only null-checks the component and the repository, then returns the
        // provider's object as is, with no wrapping.
        if (i == 0) {
            NetworkComponent networkComponent = this.component;
            AuthRepository authRepository = (AuthRepository) this.repoProvider.get();
            Objects.requireNonNull(networkComponent);
            Intrinsics.checkNotNullParameter(authRepository, "repo");
            return authRepository;
        }
        // Every id other than 0 and 1 reaches this branch, so ids 2, -1 and 7 all cast to
        // RepositoryImpl. The wrapped provider must then supply that type, or the cast throws.
        if (i != 1) {
            NetworkComponent networkComponent2 = this.component;
            RepositoryImpl repositoryImpl = (RepositoryImpl) (Object) this.repoProvider.get();
            Objects.requireNonNull(networkComponent2);
            Intrinsics.checkNotNullParameter(repositoryImpl, "repo");
            return repositoryImpl;
        }
        NetworkComponent networkComponent3 = this.component;
        PromotionsRepository promotionsRepository = (PromotionsRepository) (Object) this.repoProvider.get();
        Objects.requireNonNull(networkComponent3);
        Intrinsics.checkNotNullParameter(promotionsRepository, "repo");
        return promotionsRepository;
    }
}
