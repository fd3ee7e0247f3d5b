package scdl.compare.postprocess;

import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.util.EcoreUtil;

// Finds the objects of a type in a model that point at a target through a reference.
public enum ReferenceFinder {
	INSTANCE;

	public <T> Stream<T> find(EObject target, EReference reference, Class<T> type) {
		return EcoreUtil.UsageCrossReferencer.find(target, EcoreUtil.getRootContainer(target)).stream()
				.filter(setting -> setting.getEStructuralFeature() == reference).map(Setting::getEObject)
				.filter(type::isInstance).map(type::cast);
	}
}
