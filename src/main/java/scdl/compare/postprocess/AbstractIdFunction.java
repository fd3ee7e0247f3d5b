package scdl.compare.postprocess;

import com.google.common.base.Function;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

// An id function for matching: its own id of an object, else the object's model id.
public abstract class AbstractIdFunction implements Function<Object, Object> {

	protected String getID(EObject object) {
		if (object == null)
			return null;
		Object id = apply(object);
		return id != null ? id.toString() : EcoreUtil.getID(object);
	}
}
