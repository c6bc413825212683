package de.tornerex.inf.lat.evee.proofs.interfaces;

import java.util.List;

/**
 * One inference step of a proof: a conclusion drawn from a list of premises. Callers hand in
 * their own implementations.
 */
public interface IInference<SENTENCE> {

	SENTENCE getConclusion();

	List<SENTENCE> getPremises();
}
