// Stand-in support: a model object whose features EMF stores itself, as in a dynamic model.
package net.dalvavo.emf.common.ecore;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public abstract class StubObject extends MinimalEObjectImpl.Container {

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	protected <T> T get(String name) {
		return (T) eGet(eClass().getEStructuralFeature(name));
	}

	protected void set(String name, Object value) {
		eSet(eClass().getEStructuralFeature(name), value);
	}
}
