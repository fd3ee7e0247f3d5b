// Stand-in for the maker's SCDL element: child elements and extension objects, keyword and node.
package net.dalvavo.scdl;

import net.dalvavo.emf.common.ecore.StubObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public abstract class SCDLElement extends StubObject {

	@Override
	protected EClass eStaticClass() {
		return SCDLPackage.eINSTANCE.eClassOf(this);
	}

	public EList<EObject> getContents() {
		return get("contents");
	}

	public void setKeyword(EObject keyword) {
		set("keyword", keyword);
	}

	public void setNode(SCDLElement node) {
		set("node", node);
	}
}
