// Stand-in support: the stand-in metamodels build their EClasses in code through this package base.
package net.dalvavo.emf.common.ecore;

import java.util.Arrays;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public abstract class StubPackage extends EPackageImpl {

	protected StubPackage(String name) {
		setName(name);
		setNsURI("http://www.dalvavo.net/" + name);
		createResource(getNsURI());
	}

	// The EClass of a model object: that of its Java class, else of the nearest Java superclass.
	public EClass eClassOf(Object object) {
		for (Class<?> type = object.getClass();; type = type.getSuperclass()) {
			EClassifier eClass = getEClassifier(type.getSimpleName());
			if (eClass != null)
				return (EClass) eClass;
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends EStructuralFeature> T feature(String className, String name) {
		return (T) ((EClass) getEClassifier(className)).getEStructuralFeature(name);
	}

	protected EClass eClass(String name, boolean isAbstract, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setAbstract(isAbstract);
		eClass.getESuperTypes().addAll(Arrays.asList(superTypes));
		getEClassifiers().add(eClass);
		return eClass;
	}

	protected EReference reference(EClass owner, String name, EClass type, boolean many, boolean containment) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(many ? -1 : 1);
		reference.setContainment(containment);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}

	protected void attribute(EClass owner, String name, boolean id) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(EcorePackage.Literals.ESTRING);
		attribute.setID(id);
		owner.getEStructuralFeatures().add(attribute);
	}

	protected static void opposites(EReference first, EReference second) {
		first.setEOpposite(second);
		second.setEOpposite(first);
	}
}
