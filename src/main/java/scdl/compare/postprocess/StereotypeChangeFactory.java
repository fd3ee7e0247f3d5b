/*
 * Creates StereotypeChange extensions for containment changes whose value is one of the owned
 * objects of an SCDL element container. An add counts only when no origin-side container is found,
 * and a delete only when the diff's match has no object on the diff's side. The extension is
 * refined by the triggering diff and by the same-side diffs contained in it, and carries the
 * changed value or its container as discriminant.
 */
package scdl.compare.postprocess;

import java.util.stream.Collectors;

import net.dalvavo.scdl.SCDLElement;
import net.dalvavo.scdl.SCDLElements;
import net.dalvavo.scdl.compare.SCDLCompareFactory;
import net.dalvavo.scdl.compare.StereotypeChange;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.internal.utils.ComparisonUtil;
import org.eclipse.emf.compare.utils.MatchUtil;
import org.eclipse.emf.ecore.EObject;

/**
 * Factory for {@link StereotypeChange}.
 */
@SuppressWarnings("restriction")
public class StereotypeChangeFactory extends DiscriminatedDiffFactory {

	@Override
	public Class<? extends Diff> getExtensionKind() {
		return StereotypeChange.class;
	}

	@Override
	public Diff createExtension() {
		return SCDLCompareFactory.eINSTANCE.createStereotypeChange();
	}

	@Override
	public void setRefiningChanges(Diff extension, DifferenceKind extensionKind, final Diff refining) {
		if (refining.getSource() == extension.getSource()) {
			extension.getRefinedBy().add(refining);
			// toCollection calls extension::getRefinedBy to get its target, so the filtered
			// contained diffs are appended straight to the extension's live refinedBy list rather
			// than to a new collection.
			getAllContainedDifferences(refining).stream().filter(diff -> diff.getSource() == extension.getSource()).collect(Collectors.toCollection(extension::getRefinedBy));
		}
	}

	@Override
	protected EObject getDiscriminant(Diff input) {
		// A containment ReferenceChange is keyed by its contained value, and any other diff by the
		// container object that MatchUtil finds for it.
		if (input instanceof ReferenceChange && ((ReferenceChange) input).getReference().isContainment()) {
			return ((ReferenceChange) input).getValue();
		} else {
			return MatchUtil.getContainer(ComparisonUtil.getComparison(input), input);
		}
	}

	@Override
	protected boolean isRelatedToAnExtensionAdd(ReferenceChange input) {
		if (input.getKind() == DifferenceKind.ADD) {
			if (isExtensionElementChange(input)) {
				Comparison comparison = ComparisonUtil.getComparison(input);
				return MatchUtil.getOriginContainer(comparison, input) == null;
			}
		}
		return false;
	}

	@Override
	protected boolean isRelatedToAnExtensionDelete(ReferenceChange input) {
		if (input.getKind() == DifferenceKind.DELETE) {
			if (isExtensionElementChange(input)) {
				return MatchUtil.getMatchedObject(input.getMatch(), input.getSource()) == null;
			}
		}
		return false;
	}

	@Override
	protected boolean isRelatedToAnExtensionChange(ReferenceChange input) {
		return isExtensionElementChange(input);
	}

	private boolean isExtensionElementChange(ReferenceChange input) {
		// A containment change under an SCDL element qualifies only if its value is among that
		// container's owned objects; any other container gives false.
		if (input.getReference().isContainment()) {
			Comparison comparison = ComparisonUtil.getComparison(input);
			EObject container = MatchUtil.getContainer(comparison, input);
			if (container instanceof SCDLElement) {
				return SCDLElements.getOwnedObjects((SCDLElement) container).contains(input.getValue());
			}
		}
		return false;
	}

}
