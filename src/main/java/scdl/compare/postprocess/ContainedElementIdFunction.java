/*
 * Derives an identifier for an element from its owning element's id, its type and its position
 * among siblings of the same type.
 */
package scdl.compare.postprocess;

import com.google.common.base.Objects;
import com.google.common.net.UrlEscapers;

import net.dalvavo.scdl.SCDLElement;
import net.dalvavo.scdl.SCDLElements;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ContainedElementIdFunction extends AbstractIdFunction {
	public String indexedIdOf(EObject object) {
		if (!object.eIsProxy()) {
			SCDLElement container = SCDLElements.getOwningElement(object);
			String containerId = this.getID(container);
			if (containerId != null) {
				// index counts the owned objects before this one whose EClass URI is equal. For
				// example, the third such sibling under container id "C" yields "C/<escaped type
				// URI>.2".
				int index = 0;
				URI type = EcoreUtil.getURI(object.eClass());
				for (EObject element : SCDLElements.getOwnedObjects(container)) {
					if (element == object)
						break;
					if (Objects.equal(type, EcoreUtil.getURI(element.eClass())))
						++index;
				}
				// The path-segment escaper turns any '/' in the type URI into %2F, so the URI
				// cannot add path levels to the id.
				return containerId + "/<" + UrlEscapers.urlPathSegmentEscaper().escape(type.toString()) + ">." + index;
			}
		}
		// Proxies, and containers that have no id, give null.
		return null;
	}

	public Object apply(Object object) {
		return this.indexedIdOf((EObject) object);
	}
}
