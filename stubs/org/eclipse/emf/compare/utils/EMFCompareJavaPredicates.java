// Stand-in for EMF Compare's Java predicates: only the feature test.
package org.eclipse.emf.compare.utils;

import java.util.function.Predicate;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class EMFCompareJavaPredicates {

	private EMFCompareJavaPredicates() {
	}

	public static Predicate<Diff> onFeature(EStructuralFeature feature) {
		return diff -> MatchUtil.getStructuralFeature(diff) == feature;
	}
}
