// Stand-in for EMF Compare's Comparison: the matches of two model versions and their differences.
package org.eclipse.emf.compare;

import com.google.common.collect.Iterators;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.dalvavo.emf.common.ecore.StubObject;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.utils.MatchUtil;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class Comparison extends StubObject {

	@Override
	protected EClass eStaticClass() {
		return ComparePackage.eINSTANCE.eClassOf(this);
	}

	public EList<Match> getMatches() {
		return get("matches");
	}

	public EList<Diff> getDifferences() {
		EList<Diff> differences = new BasicEList<>();
		Iterators.addAll(differences, Iterators.filter(eAllContents(), Diff.class));
		return differences;
	}

	// The differences of the object's match, and the reference changes whose value it is.
	public List<Diff> getDifferences(EObject object) {
		return getDifferences().stream().filter(diff -> MatchUtil.getValue(diff) == object || Arrays
				.asList(diff.getMatch().getLeft(), diff.getMatch().getRight(), diff.getMatch().getOrigin())
				.contains(object)).collect(Collectors.toList());
	}
}
