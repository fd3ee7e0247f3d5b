/*
 * Refines diffs on notation-model features, accepting only diffs whose feature is declared by a
 * class of the notation package. It widens the inherited refinement test to cover required
 * single-valued features and the diagram element's elements list. When an entry of that list is
 * deleted, it collects the deletion diffs of the removed object itself.
 */
package scdl.compare.postprocess;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import net.dalvavo.scdl.notation.SCDLNotationPackage;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.internal.utils.ComparisonUtil;
import org.eclipse.emf.compare.utils.MatchUtil;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class NotationDiffHandler extends FeatureChangeFactory {
	/**
	 * The elements list is in both sets, so it passes the many-valued check and counts as required
	 * whatever its metadata says.
	 */
	private static final Set<EStructuralFeature> multiValuedAllowed = Collections
			.unmodifiableSet(Sets.newHashSet(SCDLNotationPackage.Literals.DIAGRAM_ELEMENT__ELEMENTS));

	private static final Set<EStructuralFeature> requiredFeatures = Collections
			.unmodifiableSet(Sets.newHashSet(SCDLNotationPackage.Literals.DIAGRAM_ELEMENT__ELEMENTS));

	@Override
	public boolean handles(Diff diff) {
		EStructuralFeature feature = MatchUtil.getStructuralFeature(diff);
		if (feature != null) {
			EClass eClass = feature.getEContainingClass();
			if (eClass != null && eClass.getEPackage() instanceof SCDLNotationPackage) {
				return super.handles(diff);
			}
		}
		return false;
	}

	@Override
	protected boolean isRefinementDiff(Diff diff) {
		EStructuralFeature feature = MatchUtil.getStructuralFeature(diff);
		// A required single-valued feature qualifies here. A required many-valued feature other
		// than the elements list fails isManyNotAllowed and qualifies only if the inherited test
		// does.
		return (feature != null && !isManyNotAllowed(feature) && isRequiredFeature(feature))
				|| super.isRefinementDiff(diff);
	}

	private boolean isManyNotAllowed(EStructuralFeature feature) {
		return feature.isMany() && !multiValuedAllowed.contains(feature);
	}

	private boolean isRequiredFeature(EStructuralFeature feature) {
		return feature.isRequired() || requiredFeatures.contains(feature);
	}

	@Override
	protected Iterator<Diff> getRefiningDiffs(DifferenceKind extensionKind, Diff extension) {
		Iterator<Diff> deleteDiffs = super.getRefiningDiffs(extensionKind,
				extension);
		// For a DELETE on the elements list, the inherited iterator is replaced rather than
		// combined. Only diffs of the deleted value, from the same side, that are deletes or
		// unsets refine it.
		if (MatchUtil.getStructuralFeature(extension) == SCDLNotationPackage.Literals.DIAGRAM_ELEMENT__ELEMENTS
				&& extensionKind == DifferenceKind.DELETE) {
			Comparison comparison = ComparisonUtil.getComparison(extension);
			final EObject deletedValue = (EObject) MatchUtil.getValue(extension);
			deleteDiffs = Iterators.filter(comparison.getDifferences(
					deletedValue).iterator(), new Predicate<Diff>() {
				public boolean apply(final Diff input) {
					return CompareUtils.isDiffOf(input, deletedValue)
							&& input.getSource() == extension.getSource()
							&& ComparisonUtil.isDeleteOrUnsetDiff(input);
				}
			});
		}
		return deleteDiffs;
	}
}
