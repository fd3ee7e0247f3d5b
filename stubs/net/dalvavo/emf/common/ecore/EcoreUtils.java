// Stand-in for the maker's Ecore helpers: only the ancestor lookup that the comparison calls.
package net.dalvavo.emf.common.ecore;

import org.eclipse.emf.ecore.EObject;

public final class EcoreUtils {

	private EcoreUtils() {
	}

	public static <T> T getAncestor(Class<T> type, EObject object) {
		for (EObject container = object.eContainer(); container != null; container = container.eContainer())
			if (type.isInstance(container))
				return type.cast(container);
		return null;
	}
}
