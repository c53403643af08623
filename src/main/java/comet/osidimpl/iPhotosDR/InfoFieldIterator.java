/*
 * Steps through a caller-supplied Vector of InfoField objects with a cursor and throws a
 * DigitalRepositoryException past the end.
 */
package comet.osidimpl.iPhotosDR;

public class InfoFieldIterator implements osid.dr.InfoFieldIterator {
	private java.util.Vector vector = new java.util.Vector();
	private int i = 0;
	
  public InfoFieldIterator(java.util.Vector vector) 
		throws osid.dr.DigitalRepositoryException {
		// The Vector is kept by reference, so later changes by the caller are visible to hasNext
		// and next.
		this.vector = vector;
	}
  
	public boolean hasNext() 
		throws osid.dr.DigitalRepositoryException {
		return i < vector.size();
	}
  
	public osid.dr.InfoField next() 
		throws osid.dr.DigitalRepositoryException {
		if (i >= vector.size()) {
			throw new osid.dr.DigitalRepositoryException("Iterator has no more elements ");
		}
		return (osid.dr.InfoField) vector.elementAt(i++);
	}
}
