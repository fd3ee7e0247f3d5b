package net.dalvavo.scdl.compare;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.ecore.EObject;

// A difference that groups raw diffs into one SCDL change, told apart by its discriminant.
public abstract class SCDLDiff extends Diff {
	private EObject discriminant;

	public EObject getDiscriminant() {
		return discriminant;
	}

	public void setDiscriminant(EObject discriminant) {
		this.discriminant = discriminant;
	}
}
