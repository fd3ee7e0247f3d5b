// Stand-in for the maker's SCDL element helpers: the owning element and the owned extension objects.
package net.dalvavo.scdl;

import java.util.List;
import java.util.stream.Collectors;

import net.dalvavo.emf.common.ecore.EcoreUtils;

import org.eclipse.emf.ecore.EObject;

public final class SCDLElements {

	private SCDLElements() {
	}

	public static SCDLElement getOwningElement(EObject object) {
		return EcoreUtils.getAncestor(SCDLElement.class, object);
	}

	public static List<EObject> getOwnedObjects(SCDLElement element) {
		return element.getContents().stream().filter(object -> !(object instanceof SCDLElement)).collect(Collectors.toList());
	}
}
