// Stand-in for EMF Compare's Diff: one difference, its kind and side, and the diffs it refines or requires.
package org.eclipse.emf.compare;

import net.dalvavo.emf.common.ecore.StubObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class Diff extends StubObject {
	private DifferenceKind kind;
	private DifferenceSource source;

	@Override
	protected EClass eStaticClass() {
		return ComparePackage.eINSTANCE.eClassOf(this);
	}

	public Match getMatch() {
		return get("match");
	}

	public DifferenceKind getKind() {
		return kind;
	}

	public void setKind(DifferenceKind kind) {
		this.kind = kind;
	}

	public DifferenceSource getSource() {
		return source;
	}

	public void setSource(DifferenceSource source) {
		this.source = source;
	}

	public EList<Diff> getRefinedBy() {
		return get("refinedBy");
	}

	public EList<Diff> getRefines() {
		return get("refines");
	}

	public EList<Diff> getRequires() {
		return get("requires");
	}
}
