/*
 * Links EMF Compare matches and diffs to model objects by identity. isMatchOf checks all three
 * sides of a match, and getMatchedValue takes the left side, then the right, then the origin.
 * getDiffs collects, for each object that the matched value references, the comparison's diffs
 * that sit on that object's own match.
 */
package scdl.compare.postprocess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.internal.utils.ComparisonUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public final class CompareUtils {

	private CompareUtils() {
	}

	public static EObject getMatchedValue(Match match) {
		if (match.getLeft() != null)
			return match.getLeft();
		return match.getRight() != null ? match.getRight() : match.getOrigin();
	}

	// The diffs of the objects that the match's value references through the given reference.
	public static List<Diff> getDiffs(Match match, EReference reference) {
		Comparison comparison = ComparisonUtil.getComparison(match);
		Object value = getMatchedValue(match).eGet(reference);
		List<Diff> diffs = new ArrayList<>();
		// A single-valued reference is wrapped in a one-element list so both cases share the loop;
		// null values are skipped.
		for (Object object : reference.isMany() ? (List<?>) value : Collections.singletonList(value)) {
			if (object != null) {
				// isDiffOf narrows the lookup to diffs on a match of the object itself.
				for (Diff diff : comparison.getDifferences((EObject) object))
					if (isDiffOf(diff, (EObject) object))
						diffs.add(diff);
			}
		}
		return diffs;
	}

	public static boolean isDiffOf(Diff diff, EObject object) {
		return isMatchOf(diff.getMatch(), object);
	}

	static boolean isMatchOf(Match match, EObject object) {
		return match.getLeft() == object || match.getRight() == object || match.getOrigin() == object;
	}
}
