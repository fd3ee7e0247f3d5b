// Stand-in for EMF Compare's Match: the versions of one object, its sub-matches and its differences.
package org.eclipse.emf.compare;

import net.dalvavo.emf.common.ecore.StubObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class Match extends StubObject {
	/**
	 * These are plain fields here, unlike EMF Compare's EReferences, so eGet, eSet and
	 * notifications miss them.
	 */
	private EObject left;
	private EObject right;
	private EObject origin;

	@Override
	protected EClass eStaticClass() {
		return ComparePackage.eINSTANCE.eClassOf(this);
	}

	public EObject getLeft() {
		return left;
	}

	public void setLeft(EObject left) {
		this.left = left;
	}

	public EObject getRight() {
		return right;
	}

	public void setRight(EObject right) {
		this.right = right;
	}

	public EObject getOrigin() {
		return origin;
	}

	public EList<Match> getSubmatches() {
		return get("submatches");
	}

	public EList<Diff> getDifferences() {
		return get("differences");
	}
}
