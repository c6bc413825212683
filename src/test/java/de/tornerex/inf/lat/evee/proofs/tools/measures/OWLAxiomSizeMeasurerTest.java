/*
 * Unit tests that fix the sizes OWLAxiomSizeMeasurer gives to single axioms, lists of axioms and
 * inferences. Each case is built with the OWL API data factory from three classes, two object
 * properties and two individuals. Each expected value is a sum of unit counts for named entities
 * and connectives, with the arithmetic traced in the comments above the asserts. Sizes are
 * compared as doubles with zero tolerance, so the counts must match exactly.
 */
package de.tornerex.inf.lat.evee.proofs.tools.measures;

import static org.junit.Assert.assertEquals;

import de.tornerex.inf.lat.evee.proofs.interfaces.IInference;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.model.OWLAxiom;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLDataFactory;
import org.semanticweb.owlapi.model.OWLIndividual;
import org.semanticweb.owlapi.model.OWLObjectProperty;

public class OWLAxiomSizeMeasurerTest {

	private final OWLDataFactory df = OWLManager.getOWLDataFactory();
	/**
	 * JUnit 4 makes a new test-class instance for each test method, so every test starts with its
	 * own measurer and entities.
	 */
	private final OWLAxiomSizeMeasurer measurer = new OWLAxiomSizeMeasurer();
	private final OWLClass a = df.getOWLClass("urn:t#A"), b = df.getOWLClass("urn:t#B"), c = df.getOWLClass("urn:t#C");
	private final OWLObjectProperty r = df.getOWLObjectProperty("urn:t#r"), s = df.getOWLObjectProperty("urn:t#s");
	private final OWLIndividual x = df.getOWLNamedIndividual("urn:t#x"), y = df.getOWLNamedIndividual("urn:t#y");

	private double size(OWLAxiom axiom) {
		return axiom.accept(measurer);
	}

	/**
	 * Wraps a premise list and a conclusion in an anonymous IInference; the list is returned as
	 * given, not copied.
	 */
	private IInference<OWLAxiom> inference(List<OWLAxiom> premises, OWLAxiom conclusion) {
		return new IInference<OWLAxiom>() {
			public OWLAxiom getConclusion() {
				return conclusion;
			}

			public List<OWLAxiom> getPremises() {
				return premises;
			}
		};
	}

	@Test
	public void measuresOneAxiom() {
		// ∃r.(A ⊓ B) ⊑ ¬C: (1 + 1 + 3) + 1 + 2
		assertEquals(8.0, size(df.getOWLSubClassOfAxiom(df.getOWLObjectSomeValuesFrom(r, df.getOWLObjectIntersectionOf(a, b)), df.getOWLObjectComplementOf(c))), 0);
	}

	@Test
	public void sumsListOfAxioms() {
		// A ⊑ B is 3, C(x) is 3
		assertEquals(6.0, measurer.visit(List.of(df.getOWLSubClassOfAxiom(a, b), df.getOWLClassAssertionAxiom(c, x))), 0);
		// An empty list must measure 0, not fail.
		assertEquals(0.0, measurer.visit(Collections.emptyList()), 0);
	}

	@Test
	public void measuresInference() {
		// premises A(x) of size 3 and ∃r.A ⊑ B of size 5, conclusion A ⊑ B of size 3
		OWLAxiom conclusion = df.getOWLSubClassOfAxiom(a, b);
		List<OWLAxiom> premises = List.of(df.getOWLClassAssertionAxiom(a, x), df.getOWLSubClassOfAxiom(df.getOWLObjectSomeValuesFrom(r, a), b));
		// 3 + 5 for the premises and 3 for the conclusion give 11, so the measurer must add one
		// more unit for the inference itself.
		assertEquals(12.0, measurer.visit(inference(premises, conclusion)), 0);
		// With no premises only the conclusion and that extra unit remain: 3 + 1.
		assertEquals(4.0, measurer.visit(inference(List.of(), conclusion)), 0);
	}

	/**
	 * The traces below leave out the cardinality numbers 2 and 1.
	 */
	@Test
	public void sizesEachClassExpressionConstructor() {
		// ∀r⁻.A ⊑ ≥2 s.B: (1 + 2 + 1) + 1 + (1 + 1 + 1)
		assertEquals(8.0, size(df.getOWLSubClassOfAxiom(df.getOWLObjectAllValuesFrom(r.getInverseProperty(), a), df.getOWLObjectMinCardinality(2, s, b))), 0);
		// A ⊓ B ⊓ C ⊑ B ⊔ C: 5 + 1 + 3
		assertEquals(9.0, size(df.getOWLSubClassOfAxiom(df.getOWLObjectIntersectionOf(a, b, c), df.getOWLObjectUnionOf(b, c))), 0);
		// {x, y} ⊑ ∃r.{x}: 3 + 1 + 3
		assertEquals(7.0, size(df.getOWLSubClassOfAxiom(df.getOWLObjectOneOf(x, y), df.getOWLObjectHasValue(r, x))), 0);
		// ∃r.Self ⊑ ≤1 r.A: 2 + 1 + 3
		assertEquals(6.0, size(df.getOWLSubClassOfAxiom(df.getOWLObjectHasSelf(r), df.getOWLObjectMaxCardinality(1, r, a))), 0);
		// ⊤ ⊑ =1 r, with owl:Thing as filler: 1 + 1 + 3
		assertEquals(5.0, size(df.getOWLSubClassOfAxiom(df.getOWLThing(), df.getOWLObjectExactCardinality(1, r))), 0);
	}

	@Test
	public void addsOneUnitForNaryClassAxiomsAndTwoForDomainAndRange() {
		// A ≡ B ≡ C counts 3 classes plus 1 for the whole axiom, not n-1 as an intersection would,
		// which would give 5.
		assertEquals(4.0, size(df.getOWLEquivalentClassesAxiom(a, b, c)), 0);
		assertEquals(4.0, size(df.getOWLDisjointClassesAxiom(a, b, c)), 0);
		// 1 + r + 1 + A, and 1 + r⁻ + 1 + ∃s.A
		assertEquals(4.0, size(df.getOWLObjectPropertyDomainAxiom(r, a)), 0);
		assertEquals(7.0, size(df.getOWLObjectPropertyRangeAxiom(r.getInverseProperty(), df.getOWLObjectSomeValuesFrom(s, a))), 0);
	}

	@Test
	public void sizesPropertyAxiomsAndAssertions() {
		// r ⊑ s: 1 + 1 + 1.
		assertEquals(3.0, size(df.getOWLSubObjectPropertyOfAxiom(r, s)), 0);
		// r ∘ s ⊑ r: 2 + 2 + 1
		assertEquals(5.0, size(df.getOWLSubPropertyChainOfAxiom(List.of(r, s), r)), 0);
		// r(x, y): the property and two individuals give 3, plus 1.
		assertEquals(4.0, size(df.getOWLObjectPropertyAssertionAxiom(r, x, y)), 0);
		// (∃r.A)(x): 1 + 1 + 3
		assertEquals(5.0, size(df.getOWLClassAssertionAxiom(df.getOWLObjectSomeValuesFrom(r, a), x)), 0);
	}
}
