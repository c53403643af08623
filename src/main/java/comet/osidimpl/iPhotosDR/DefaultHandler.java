package comet.osidimpl.iPhotosDR;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** Event based SAX handler for iPhotos DR 
 */
public class DefaultHandler extends org.xml.sax.helpers.DefaultHandler {   
	private boolean inImages = false;
	private boolean nextCaption = false;
	private boolean nextImageLocation = false;
	private boolean nextThumbLocation = false;
	
	private Vector captionVector = new Vector();
	private Vector imageLocationVector = new Vector();
	private Vector thumbLocationVector = new Vector();
	private StringBuffer elementText = new StringBuffer();

	public void startDocument() throws SAXException {
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String namespaceURI,
							 String lName, // local name
							 String qName, // qualified name
							 Attributes attrs) throws SAXException
	{
		elementText.setLength(0);
	}   
	public void endElement(String namespaceURI,
						   String sName, // simple name
						   String qName // qualified name
						  ) throws SAXException
	{
		String s = elementText.toString();
		elementText.setLength(0);
		recordText(s);
	}

	/**
	 * The parser may hand an element's text over in several chunks; they are joined until the
	 * element ends.
	 */
	public void characters(char[] buf, int offset, int len)
	throws SAXException
	{
		elementText.append(buf, offset, len);
	}

	/**
	 * The handler works on the whole text of each element. Text equal to a key name arms a flag,
	 * and the next element's text is recorded as that key's value.
	 */
	private void recordText(String s)
	throws SAXException
	{
		if (s.equals("Master Image List")) {
			// Text before this marker is ignored. Once set, the marker is never cleared for the
			// rest of the document.
			inImages = true;
		}
		if (inImages == true) {
			if (nextCaption == true) {
				captionVector.addElement(s);
			}
			else if (nextImageLocation == true) {
				String url = "file://" + s;
				url = url.replaceAll(" ", "%20");
				imageLocationVector.addElement(url);
			}
			else if (nextThumbLocation == true) {				
				String url = "file://" + s;
				url = url.replaceAll(" ", "%20");
				thumbLocationVector.addElement(url);
			}
			
			// A value is recorded before this test runs, so a value equal to a key name also arms
			// the next capture.
			if (s.equals("Caption")) {
				nextCaption = true;
			}
			else if (s.equals("ImagePath")) {
				nextImageLocation = true;
			}
			else if (s.equals("ThumbPath")) {
				nextThumbLocation = true;
			}
			else {
				nextCaption = false;
				nextImageLocation = false;
				nextThumbLocation = false;
			}
		}
	}
	
	/**
	 * The three getters return the live Vectors. Their entries line up by index only when every
	 * image has all three keys.
	 */
	public Vector getCaptions() throws SAXException {
		return (this.captionVector);
	}
	
	public Vector getImageLocations() throws SAXException {
		return (this.imageLocationVector);
	}
	
	public Vector getThumbLocations() throws SAXException {
		return (this.thumbLocationVector);
	}
}
