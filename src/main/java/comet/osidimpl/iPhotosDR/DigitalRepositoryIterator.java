/*
 * Hands out the repositories in a vector from front to back, each once, and throws once all have
 * been handed out.
 */
package comet.osidimpl.iPhotosDR;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

public class DigitalRepositoryIterator implements osid.dr.DigitalRepositoryIterator {
	private Vector vector = new Vector();
	/**
	 * Index of the next element: with two elements, hasNext turns false after the second call to
	 * next.
	 */
	private int i = 0;
	
	public DigitalRepositoryIterator(Vector vector) throws DigitalRepositoryException {
		this.vector = vector;
	}
	
	public boolean hasNext() throws DigitalRepositoryException {
		return (i < vector.size());
	}
	
	public osid.dr.DigitalRepository next() throws DigitalRepositoryException {
		if (i < vector.size()) {
			return (osid.dr.DigitalRepository)vector.elementAt(i++);
		}
		else {
			throw new DigitalRepositoryException("Iterator has no more elements ");
		}
	}
	
}
