/*
 * Computes a numeric size for OWL axioms and for whole inference steps by visiting each axiom,
 * handing its class expressions, properties and individuals to the shared measurer in cem, and
 * adding fixed units for the connectives around them. The list and inference overloads are extra
 * entry points outside the visitor interface: they send each axiom back into this visitor through
 * accept and add up the results. The axiom kinds below the existing marker return null. The list
 * and inference overloads unbox every result, so they need each premise and the conclusion to be
 * one of the handled kinds.
 */
package de.tornerex.inf.lat.evee.proofs.tools.measures;

import de.tornerex.inf.lat.evee.proofs.interfaces.IInference;

import java.util.List;

import org.semanticweb.owlapi.model.OWLAnnotationAssertionAxiom;
import org.semanticweb.owlapi.model.OWLAnnotationPropertyDomainAxiom;
import org.semanticweb.owlapi.model.OWLAnnotationPropertyRangeAxiom;
import org.semanticweb.owlapi.model.OWLAsymmetricObjectPropertyAxiom;
import org.semanticweb.owlapi.model.OWLAxiom;
import org.semanticweb.owlapi.model.OWLAxiomVisitorEx;
import org.semanticweb.owlapi.model.OWLClassAssertionAxiom;
import org.semanticweb.owlapi.model.OWLDataPropertyAssertionAxiom;
import org.semanticweb.owlapi.model.OWLDataPropertyDomainAxiom;
import org.semanticweb.owlapi.model.OWLDataPropertyRangeAxiom;
import org.semanticweb.owlapi.model.OWLDatatypeDefinitionAxiom;
import org.semanticweb.owlapi.model.OWLDeclarationAxiom;
import org.semanticweb.owlapi.model.OWLDifferentIndividualsAxiom;
import org.semanticweb.owlapi.model.OWLDisjointClassesAxiom;
import org.semanticweb.owlapi.model.OWLDisjointDataPropertiesAxiom;
import org.semanticweb.owlapi.model.OWLDisjointObjectPropertiesAxiom;
import org.semanticweb.owlapi.model.OWLDisjointUnionAxiom;
import org.semanticweb.owlapi.model.OWLEquivalentClassesAxiom;
import org.semanticweb.owlapi.model.OWLEquivalentDataPropertiesAxiom;
import org.semanticweb.owlapi.model.OWLEquivalentObjectPropertiesAxiom;
import org.semanticweb.owlapi.model.OWLFunctionalDataPropertyAxiom;
import org.semanticweb.owlapi.model.OWLFunctionalObjectPropertyAxiom;
import org.semanticweb.owlapi.model.OWLHasKeyAxiom;
import org.semanticweb.owlapi.model.OWLInverseFunctionalObjectPropertyAxiom;
import org.semanticweb.owlapi.model.OWLInverseObjectPropertiesAxiom;
import org.semanticweb.owlapi.model.OWLIrreflexiveObjectPropertyAxiom;
import org.semanticweb.owlapi.model.OWLNegativeDataPropertyAssertionAxiom;
import org.semanticweb.owlapi.model.OWLNegativeObjectPropertyAssertionAxiom;
import org.semanticweb.owlapi.model.OWLObjectPropertyAssertionAxiom;
import org.semanticweb.owlapi.model.OWLObjectPropertyDomainAxiom;
import org.semanticweb.owlapi.model.OWLObjectPropertyRangeAxiom;
import org.semanticweb.owlapi.model.OWLReflexiveObjectPropertyAxiom;
import org.semanticweb.owlapi.model.OWLSameIndividualAxiom;
import org.semanticweb.owlapi.model.OWLSubAnnotationPropertyOfAxiom;
import org.semanticweb.owlapi.model.OWLSubClassOfAxiom;
import org.semanticweb.owlapi.model.OWLSubDataPropertyOfAxiom;
import org.semanticweb.owlapi.model.OWLSubObjectPropertyOfAxiom;
import org.semanticweb.owlapi.model.OWLSubPropertyChainOfAxiom;
import org.semanticweb.owlapi.model.OWLSymmetricObjectPropertyAxiom;
import org.semanticweb.owlapi.model.OWLTransitiveObjectPropertyAxiom;
import org.semanticweb.owlapi.model.SWRLRule;

public class OWLAxiomSizeMeasurer implements OWLAxiomVisitorEx<Double> {

	/**
	 * One measurer is reused for every call, and this visitor keeps no other state, so one
	 * instance can measure any number of axioms in turn.
	 */
	private OWLClassExpressionSizeMeasurer cem = new OWLClassExpressionSizeMeasurer();

	/**
	 * Each axiom picks its matching visit method through accept, and the sizes are added up. An
	 * empty list yields 0.0. The name says premises, but any list of axioms works.
	 */
	public double visit(List <? extends OWLAxiom> premises) {

		return premises.stream().mapToDouble(ax -> ax.accept(this)).sum();
	}

	public Double visit(IInference<OWLAxiom> inf) {
		// Counts the premises, one unit for the inference step itself, and the conclusion. For
		// example, premises of size 3 and 5 with a conclusion of size 4 give 3 + 5 + 1 + 4 = 13.
		// With no premises the result is 1 plus the conclusion's size.
		return visit(inf.getPremises()) + 1 + inf.getConclusion().accept(this);
	}

	@Override
	public Double visit(OWLSubClassOfAxiom axiom) {
		// The sub-class size, plus one for the inclusion, plus the super-class size. If cem
		// returns 1 for the sub-class and 3 for the super-class, the axiom measures 1 + 1 + 3 = 5.
		return axiom.getSubClass().accept(cem) +1 + axiom.getSuperClass().accept(cem);
	}

	@Override
	public Double visit(OWLDisjointClassesAxiom axiom) {
		// One unit for the axiom plus whatever cem returns for the whole set of operands, so the
		// number of operands affects the result only through cem.
		return 1+cem.visit(axiom.getClassExpressions());
	}

	@Override
	public Double visit(OWLObjectPropertyDomainAxiom axiom) {
		// Adds two fixed units, one for the axiom and one between property and domain, so the
		// result is always two more than the property and domain sizes combined.
		return 1+cem.visit(axiom.getProperty())+1+axiom.getDomain().accept(cem);
	}

	@Override
	public Double visit(OWLObjectPropertyRangeAxiom axiom) {
		// Same formula as the domain case, with the range expression in place of the domain.
		return 1+cem.visit(axiom.getProperty())+1+axiom.getRange().accept(cem);
	}

	@Override
	public Double visit(OWLEquivalentClassesAxiom axiom) {
		// Measured exactly like disjointness: one unit plus cem's value for the operand set.
		return 1+cem.visit(axiom.getClassExpressions());
	}

	@Override
	public Double visit(OWLSubObjectPropertyOfAxiom axiom) {
		// Mirrors the class inclusion case: sub-property, one unit for the inclusion, then
		// super-property.
		return cem.visit(axiom.getSubProperty())+1+cem.visit(axiom.getSuperProperty());
	}

	@Override
	public Double visit(OWLSubPropertyChainOfAxiom axiom) {
		// The chain's length is added in place of a single unit, so a chain of n properties adds n
		// on top of what cem returns for the chain list. With a two-property chain whose list
		// measures 2 and a super-property measuring 1, the size is 2 + 2 + 1 = 5.
		return cem.visit(axiom.getPropertyChain())+axiom.getPropertyChain().size()+cem.visit(axiom.getSuperProperty());
	}

	@Override
	public Double visit(OWLObjectPropertyAssertionAxiom axiom) {
		// Subject, object and property each go through cem, with one extra unit for the assertion
		// itself.
		return cem.visit(axiom.getSubject())+cem.visit(axiom.getObject())+1+cem.visit(axiom.getProperty());
	}

	@Override
	public Double visit(OWLClassAssertionAxiom axiom) {
		// The individual, plus one for the assertion, plus the class expression. If cem counts the
		// individual and the class as 1 each, the result is 1 + 1 + 1 = 3.
		return cem.visit(axiom.getIndividual())+1 + axiom.getClassExpression().accept(cem);
	}

	// Not implemented
	@Override
	public Double visit(OWLAnnotationAssertionAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLSubAnnotationPropertyOfAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLAnnotationPropertyDomainAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLAnnotationPropertyRangeAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLNegativeObjectPropertyAssertionAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLAsymmetricObjectPropertyAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLReflexiveObjectPropertyAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLDataPropertyDomainAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLEquivalentObjectPropertiesAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLNegativeDataPropertyAssertionAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLDifferentIndividualsAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLDisjointDataPropertiesAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLDisjointObjectPropertiesAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLFunctionalObjectPropertyAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLDisjointUnionAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLSymmetricObjectPropertyAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLDataPropertyRangeAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLFunctionalDataPropertyAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLEquivalentDataPropertiesAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLDataPropertyAssertionAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLTransitiveObjectPropertyAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLIrreflexiveObjectPropertyAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLSubDataPropertyOfAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLInverseFunctionalObjectPropertyAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLSameIndividualAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLInverseObjectPropertiesAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLHasKeyAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(SWRLRule rule) {
		return null;
	}

	@Override
	public Double visit(OWLDeclarationAxiom axiom) {
		return null;
	}

	@Override
	public Double visit(OWLDatatypeDefinitionAxiom axiom) {
		return null;
	}

}
