/*
 * Builds three axioms and a conclusion with the OWL API data factory. It prints each axiom's size
 * by passing one OWLAxiomSizeMeasurer to accept, then the summed size of the list through
 * visit(List). Last it prints the size of an anonymous IInference whose premises are the subclass
 * and equivalence axioms.
 */
import de.tornerex.inf.lat.evee.proofs.interfaces.IInference;
import de.tornerex.inf.lat.evee.proofs.tools.measures.OWLAxiomSizeMeasurer;

import java.util.List;

import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.model.OWLAxiom;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLDataFactory;
import org.semanticweb.owlapi.model.OWLObjectProperty;

/**
 * Measures a few axioms, their list, and an inference drawn from two of them.
 */
public class MeasureExample {

	public static void main(String[] args) {
		OWLDataFactory df = OWLManager.getOWLDataFactory();
		OWLClass a = df.getOWLClass("urn:ex#A"), b = df.getOWLClass("urn:ex#B"), c = df.getOWLClass("urn:ex#C");
		OWLObjectProperty r = df.getOWLObjectProperty("urn:ex#r");
		// A ⊑ ∃r.B is 1 + 1 + (1 + 1 + 1) = 5, B ≡ C is 1 + 2 = 3, C(x) is 3, A ⊑ ∃r.C is 5
		OWLAxiom sub = df.getOWLSubClassOfAxiom(a, df.getOWLObjectSomeValuesFrom(r, b));
		OWLAxiom equiv = df.getOWLEquivalentClassesAxiom(b, c);
		OWLAxiom assertion = df.getOWLClassAssertionAxiom(c, df.getOWLNamedIndividual("urn:ex#x"));
		OWLAxiom conclusion = df.getOWLSubClassOfAxiom(a, df.getOWLObjectSomeValuesFrom(r, c));
		// List.of gives an immutable list and rejects null elements, so all three axioms must be
		// built before this line.
		List<OWLAxiom> axioms = List.of(sub, equiv, assertion);

		OWLAxiomSizeMeasurer measurer = new OWLAxiomSizeMeasurer();
		for (OWLAxiom axiom : axioms) {
			System.out.println(axiom + ": " + axiom.accept(measurer));
		}
		// Sums the three sizes printed above: 5 + 3 + 3 = 11.
		System.out.println("all three: " + measurer.visit(axioms));
		// 5 + 3 + 1 + 5 = 14
		System.out.println("inference: " + measurer.visit(new IInference<OWLAxiom>() {
			public OWLAxiom getConclusion() {
				return conclusion;
			}

			public List<OWLAxiom> getPremises() {
				return List.of(sub, equiv);
			}
		}));
	}
}
