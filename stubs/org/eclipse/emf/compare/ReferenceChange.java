// Stand-in for EMF Compare's ReferenceChange: a value added to, removed from or set in a reference.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class ReferenceChange extends Diff {
	private EReference reference;
	private EObject value;

	public EReference getReference() {
		return reference;
	}

	public void setReference(EReference reference) {
		this.reference = reference;
	}

	public EObject getValue() {
		return value;
	}

	public void setValue(EObject value) {
		this.value = value;
	}
}
