/*
 * Turns one raw diff into an extension diff that groups it with other diffs. handles and create
 * both depend on getRelatedExtensionKind, which applies the add, delete and change hooks in that
 * order to reference changes. create builds the extension through createExtension, copies the kind
 * and source, then lets setRefiningChanges attach refining diffs. fillRequiredDifferences reads
 * those refinements, so it has an effect only after create.
 */
package scdl.compare.postprocess;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;
import org.eclipse.emf.ecore.EObject;

public abstract class BaseChangeFactory implements IChangeFactory {

	/**
	 * Assumes the input passed handles; otherwise the extension gets a null kind.
	 */
	public Diff create(Diff input) {
		Diff extension = createExtension();
		DifferenceKind extensionKind = getRelatedExtensionKind(input);
		extension.setKind(extensionKind);
		extension.setSource(input.getSource());
		setRefiningChanges(extension, extensionKind, input);
		return extension;
	}

	public boolean handles(Diff input) {
		return getRelatedExtensionKind(input) != null;
	}

	protected DifferenceKind getRelatedExtensionKind(Diff input) {
		if (input instanceof ReferenceChange) {
			// The first hook that answers true wins, so an input meeting both the add and delete
			// hooks yields ADD.
			if (isRelatedToAnExtensionAdd((ReferenceChange) input))
				return DifferenceKind.ADD;
			if (isRelatedToAnExtensionDelete((ReferenceChange) input))
				return DifferenceKind.DELETE;
			if (isRelatedToAnExtensionChange((ReferenceChange) input))
				return DifferenceKind.CHANGE;
		}
		return null;
	}

	/**
	 * All three hooks answer false, so a subclass that overrides none of them handles nothing.
	 */
	protected boolean isRelatedToAnExtensionAdd(ReferenceChange input) {
		return false;
	}

	protected boolean isRelatedToAnExtensionDelete(ReferenceChange input) {
		return false;
	}

	protected boolean isRelatedToAnExtensionChange(ReferenceChange input) {
		return false;
	}

	public Match getParentMatch(Diff input) {
		return input.getMatch();
	}

	// For a containment change: the diffs of the value's match and of all the matches under it.
	protected List<Diff> getAllContainedDifferences(Diff input) {
		List<Diff> diffs = new ArrayList<>();
		// Only direct submatches of the input's match that hold the value are searched, and
		// eAllContents then reaches their diffs and those of nested matches. For d3, which adds S
		// to R1, this returns the diffs on S's match.
		if (input instanceof ReferenceChange && ((ReferenceChange) input).getReference().isContainment()) {
			EObject value = ((ReferenceChange) input).getValue();
			for (Match match : input.getMatch().getSubmatches())
				if (CompareUtils.isMatchOf(match, value))
					Iterators.addAll(diffs, Iterators.filter(match.eAllContents(), Diff.class));
		}
		return diffs;
	}

	// The extension requires what its refining diffs require, less those diffs.
	public void fillRequiredDifferences(Comparison comparison, Diff extension) {
		// Example: for an extension refined by d1 and d2, where d1 requires d2 and d6, the
		// extension ends up requiring only d6.
		for (Diff refining : extension.getRefinedBy())
			for (Diff required : refining.getRequires())
				if (!extension.getRefinedBy().contains(required))
					extension.getRequires().add(required);
	}

	protected abstract Diff createExtension();

	protected abstract void setRefiningChanges(Diff extension, DifferenceKind extensionKind, Diff refining);
}
