package de.tornerex.inf.lat.evee.proofs.tools.measures;

import java.util.List;
import java.util.Set;

import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLClassExpression;
import org.semanticweb.owlapi.model.OWLClassExpressionVisitorEx;
import org.semanticweb.owlapi.model.OWLIndividual;
import org.semanticweb.owlapi.model.OWLObjectAllValuesFrom;
import org.semanticweb.owlapi.model.OWLObjectComplementOf;
import org.semanticweb.owlapi.model.OWLObjectExactCardinality;
import org.semanticweb.owlapi.model.OWLObjectHasSelf;
import org.semanticweb.owlapi.model.OWLObjectHasValue;
import org.semanticweb.owlapi.model.OWLObjectIntersectionOf;
import org.semanticweb.owlapi.model.OWLObjectMaxCardinality;
import org.semanticweb.owlapi.model.OWLObjectMinCardinality;
import org.semanticweb.owlapi.model.OWLObjectOneOf;
import org.semanticweb.owlapi.model.OWLObjectPropertyExpression;
import org.semanticweb.owlapi.model.OWLObjectSomeValuesFrom;
import org.semanticweb.owlapi.model.OWLObjectUnionOf;

/**
 * Measures class expression size as a Double. Named classes, named properties and individuals
 * count 1, and each connective adds 1: an n-ary intersection, union or one-of adds n-1, a
 * restriction adds 1 to its property and filler. The number of a cardinality restriction is not
 * counted.
 */
public class OWLClassExpressionSizeMeasurer implements OWLClassExpressionVisitorEx<Double> {

	/**
	 * Sums the sizes of the class expressions.
	 */
	public double visit(Set<OWLClassExpression> classExpressions) {
		return classExpressions.stream().mapToDouble(ce -> ce.accept(this)).sum();
	}

	/**
	 * Sums the sizes of the properties of a chain.
	 */
	public double visit(List<OWLObjectPropertyExpression> propertyChain) {
		return propertyChain.stream().mapToDouble(this::visit).sum();
	}

	/**
	 * A named property is 1, an inverse property 1 plus the named one.
	 */
	public double visit(OWLObjectPropertyExpression property) {
		return property.isAnonymous() ? 1 + visit(property.getNamedProperty()) : 1;
	}

	public double visit(OWLIndividual individual) {
		return 1;
	}

	@Override
	public Double visit(OWLClass ce) {
		return 1.0;
	}

	@Override
	public Double visit(OWLObjectIntersectionOf ce) {
		return visit(ce.getOperands()) + ce.getOperands().size() - 1;
	}

	@Override
	public Double visit(OWLObjectUnionOf ce) {
		return visit(ce.getOperands()) + ce.getOperands().size() - 1;
	}

	@Override
	public Double visit(OWLObjectComplementOf ce) {
		return 1 + ce.getOperand().accept(this);
	}

	@Override
	public Double visit(OWLObjectSomeValuesFrom ce) {
		return 1 + visit(ce.getProperty()) + ce.getFiller().accept(this);
	}

	@Override
	public Double visit(OWLObjectAllValuesFrom ce) {
		return 1 + visit(ce.getProperty()) + ce.getFiller().accept(this);
	}

	@Override
	public Double visit(OWLObjectHasValue ce) {
		return 1 + visit(ce.getProperty()) + visit(ce.getFiller());
	}

	@Override
	public Double visit(OWLObjectMinCardinality ce) {
		return 1 + visit(ce.getProperty()) + ce.getFiller().accept(this);
	}

	@Override
	public Double visit(OWLObjectExactCardinality ce) {
		return 1 + visit(ce.getProperty()) + ce.getFiller().accept(this);
	}

	@Override
	public Double visit(OWLObjectMaxCardinality ce) {
		return 1 + visit(ce.getProperty()) + ce.getFiller().accept(this);
	}

	@Override
	public Double visit(OWLObjectHasSelf ce) {
		return 1 + visit(ce.getProperty());
	}

	@Override
	public Double visit(OWLObjectOneOf ce) {
		// Each individual is 1 and each comma between them adds 1.
		return 2.0 * ce.getIndividuals().size() - 1;
	}

	// Data property restrictions are not implemented: the OWL API's default visit returns null.
}
