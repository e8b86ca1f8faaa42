/*
 * Orders Vehicle objects by a sort key: the nickname with every non-alphanumeric character
 * removed, or the rego when there is no nickname. Both keys are built the same way and compared
 * with compareValues, which ranks a null key first.
 */
package app.usecases;

import java.util.Comparator;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.domain.models.Vehicle;
import kotlin.comparisons.ComparisonsKt;

public final class VehicleNameComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        Vehicle firstVehicle = (Vehicle)first;
        String firstName;
        if (firstVehicle.nickname != null) {
            Intrinsics.checkNotNullParameter("\\P{Alnum}", "pattern");
            // \P{Alnum} matches any character outside ASCII letters and digits, so "My Car-2"
            // becomes "MyCar2"; the pattern is compiled anew on every comparison.
            Pattern pattern = Pattern.compile("\\P{Alnum}");
            Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(pattern, "nativePattern");
            String nickname = firstVehicle.nickname;
            Intrinsics.checkNotNullParameter(nickname, "input");
            Intrinsics.checkNotNullParameter("", "replacement");
            firstName = pattern.matcher(nickname).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(firstName, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        } else {
            // Keys mix cleaned nicknames with raw regos, so a vehicle with a nickname and one
            // without are compared on different fields.
            firstName = firstVehicle.rego;
        }

        Vehicle secondVehicle = (Vehicle)second;
        String secondName;
        if (secondVehicle.nickname != null) {
            Intrinsics.checkNotNullParameter("\\P{Alnum}", "pattern");
            Pattern pattern = Pattern.compile("\\P{Alnum}");
            Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(pattern, "nativePattern");
            String nickname = secondVehicle.nickname;
            Intrinsics.checkNotNullParameter(nickname, "input");
            Intrinsics.checkNotNullParameter("", "replacement");
            secondName = pattern.matcher(nickname).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(secondName, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        } else {
            secondName = secondVehicle.rego;
        }

        // Strings compare by natural order, so case matters: "Zed" sorts before "abc".
        return ComparisonsKt.compareValues(firstName, secondName);
    }
}
