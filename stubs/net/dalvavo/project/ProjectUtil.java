// Stand-in for the maker's project helpers: the context of a model object is its root container.
package net.dalvavo.project;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class ProjectUtil {

	private ProjectUtil() {
	}

	public static EObject getContext(EObject object, EObject fallback) {
		return EcoreUtil.getRootContainer(object);
	}
}
