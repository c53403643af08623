/*
 * Steps once, in index order, through a caller-supplied Vector of assets; hasNext and next share
 * one cursor that never rewinds.
 */
package comet.osidimpl.iPhotosDR;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

public class AssetIterator implements osid.dr.AssetIterator {
	private Vector vector = new Vector();
	private int i = 0;
	
	public AssetIterator(Vector vector) throws DigitalRepositoryException {
		this.vector = vector;
	}
	
	public boolean hasNext() throws DigitalRepositoryException {
		return (i < vector.size());
	}
	
	public osid.dr.Asset next() throws DigitalRepositoryException {
		if (i < vector.size()) {
			// Post-increment returns element i and then advances, so a two-element Vector yields
			// elements 0 and 1.
			return (osid.dr.Asset)vector.elementAt(i++);
		}
		else {
			throw new DigitalRepositoryException("Iterator has no more elements ");
		}
	}
	
}
