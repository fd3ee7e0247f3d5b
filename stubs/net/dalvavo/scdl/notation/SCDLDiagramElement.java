// Stand-in for the maker's SCDL diagram element: the SCDL elements it shows and its child views.
package net.dalvavo.scdl.notation;

import net.dalvavo.emf.common.ecore.StubObject;
import net.dalvavo.scdl.SCDLElement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public abstract class SCDLDiagramElement extends StubObject {

	@Override
	protected EClass eStaticClass() {
		return SCDLNotationPackage.eINSTANCE.eClassOf(this);
	}

	public EList<SCDLElement> getElements() {
		return get("elements");
	}

	public EList<SCDLDiagramElement> getChildren() {
		return get("children");
	}
}
