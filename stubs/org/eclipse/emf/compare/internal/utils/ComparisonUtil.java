// Stand-in for EMF Compare's ComparisonUtil: the comparison of a diff, and whether a diff adds or removes.
package org.eclipse.emf.compare.internal.utils;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.utils.MatchUtil;
import org.eclipse.emf.ecore.EObject;

public final class ComparisonUtil {

	private ComparisonUtil() {
	}

	public static Comparison getComparison(EObject object) {
		for (EObject container = object; container != null; container = container.eContainer())
			if (container instanceof Comparison)
				return (Comparison) container;
		return null;
	}

	public static boolean isAddOrSetDiff(Diff diff) {
		return diff.getKind() == DifferenceKind.ADD || isSingleValuedChange(diff) && isSetOnItsSide(diff);
	}

	public static boolean isDeleteOrUnsetDiff(Diff diff) {
		return diff.getKind() == DifferenceKind.DELETE || isSingleValuedChange(diff) && !isSetOnItsSide(diff);
	}

	/**
	 * Only reference changes count here, while EMF Compare's ComparisonUtil also treats
	 * single-valued attribute changes as sets and unsets.
	 */
	private static boolean isSingleValuedChange(Diff diff) {
		return diff.getKind() == DifferenceKind.CHANGE && diff instanceof ReferenceChange
				&& !((ReferenceChange) diff).getReference().isMany();
	}

	private static boolean isSetOnItsSide(Diff diff) {
		EObject object = MatchUtil.getMatchedObject(diff.getMatch(), diff.getSource());
		return object != null && object.eIsSet(((ReferenceChange) diff).getReference());
	}
}
