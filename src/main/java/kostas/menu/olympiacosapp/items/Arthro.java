/*
 * Holds one article: title, link, date, category, a description and the image and video links
 * taken from that description. setDescription removes three fixed markup snippets and cuts out the
 * first image tag and the first matching iframe. It also sets imgLink and videoLink as side
 * effects, so it overwrites any earlier setImgLink or setVideoLink call. compareTo puts articles
 * in descending date order, and equals and hashCode compare all seven data fields.
 */
package kostas.menu.olympiacosapp.items;

import java.net.MalformedURLException;
import java.net.URL;

public class Arthro  implements Comparable<Arthro>{


    private String title;
    private URL link;
    private String imgLink;
    private String videoLink;
    private String description;
    private String category;
    private String date;
    
    /**
     * Fixed HTML-escaped markup. setDescription replaces each occurrence with a single space
     * rather than deleting it.
     */
    String replace1 = "&lt;div dir=\"ltr\" style=\"text-align: left;\" trbidi=\"on\"&gt;&lt;span style=\"background-color: yellow;\"&gt;&lt;b&gt;&lt;a href=\"http://go.linkwi.se/z/469-170/CD13997/?\" target=\"_blank\"&gt;\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd PS4 \ufffd\ufffd\ufffd Public.gr! \ufffd\ufffd\ufffd \ufffd\ufffd\ufffd!&lt;/a&gt;&lt;img src=\"http://go.linkwi.se/delivery/cr.php?an=CD13997&amp;amp;cn=469-170&amp;amp;\" /&gt;&lt;/b&gt;&lt;/span&gt;&lt;br /&gt;&lt;br /&gt;&lt;div dir=\"ltr\" style=\"text-align: left;\" trbidi=\"on\"&gt;&lt;div class=\"separator\" style=\"clear: both; text-align: center;\"&gt;&lt;a href=\"http://3.bp.blogspot.com/-3MXuM5iihUU/UidqH6qi2lI/AAAAAAAE-0o/rWLHsT6bY10/s1600/1.jpg\" imageanchor=\"1\" style=\"clear: left; float: left; margin-bottom: 1em; margin-right: 1em;\"&gt;&lt;img border=\"0\" height=\"179\" src=\"http://3.bp.blogspot.com/-3MXuM5iihUU/UidqH6qi2lI/AAAAAAAE-0o/rWLHsT6bY10/s320/1.jpg\" width=\"320\" /&gt;&lt;/a&gt;&lt;/div&gt;&lt;div style=\"text-align: justify;\"&gt;";

    /**
     * Fixed script snippet that setDescription deletes from the description.
     */
    String replace_text= "<script language=\"JavaScript1.1\" src=\"http://bdv.bidvertiser.com/BidVertiser.dbm?pid=PUBLISHER_ID%26bid=BANNER_ID\" type=\"text/javascript\"></script> <noscript><a href=\"http://www.bidvertiser.com/bdv/BidVertiser/bdv_publisher.dbm\">affiliate program</a></noscript> <!-- End BidVertiser code -->";
    /**
     * Fixed call snippet that setDescription also deletes.
     */
    String add ="LinkwiseCreative.show(\"CREATIVE_ID\", \"AFFILIATE_ID\", \"_blank\")";
    public String getTitle() {
            return title;
    }

    /**
     * trim removes leading and trailing whitespace before storing. A null title throws
     * NullPointerException from the trim call.
     */
    public void setTitle(String title) {
            this.title = title.trim();
    }

    public URL getLink() {
            return link;
    }

    /**
     * The checked MalformedURLException is wrapped in an unchecked RuntimeException, so a string
     * with no scheme, such as "abc", fails the caller. The link field then keeps its earlier
     * value.
     */
    public void setLink(String link) {
            try {
                    this.link = new URL(link);
            } catch (MalformedURLException e) {
                    throw new  RuntimeException(e);
            }
    }

    public String getDescription() {
            return description;
    }

    /**
     * The three replacements run in a fixed order on the argument, and the result goes into the
     * field. The tag searches below read the raw argument, while each cut tag is removed from the
     * cleaned field.
     */
    public void setDescription(String description) {
    		this.description = description.replace(replace_text,"").replace(add, "").replace(replace1," ");
                    if(description.contains("<img")) {
                    	
                    	// Takes the text from the first "<img". cleanUp is that tag up to and
                    	// including its first '>', removed from the description once the source is
                    	// taken.
                    	String imgg = description.substring(description.indexOf("<img"));  
                    	String cleanUp = imgg.substring(0,imgg.indexOf(">")+1);
                    	// Adding 5 skips `src="`. For `src="a.jpg" />` this leaves `a.jpg" />`,
                    	// and cutting at the next quote of the kind that opened it gives "a.jpg".
                    	boolean single = imgg.startsWith("'", imgg.indexOf("src=")+4);
                    	imgg = imgg.substring(imgg.indexOf("src=")+5);
                    	int indexOf = imgg.indexOf(single ? "'" : "\"");
                    	// If no closing quote of the opening kind follows, the code falls back to
                    	// the next single quote.
                    	if(indexOf == -1 ) {

                    		indexOf = imgg.indexOf("'");
                    	}
                    	imgg = imgg.substring(0,indexOf);
                    		 
                    		 setImgLink(imgg);
                    this.description  =   this.description.replace(cleanUp, "");
                    } else {
                    	// With no image tag, a fixed placeholder image address is stored instead.
                    	setImgLink("http://www.club-news.example/rest/replace_image.png");
                    }
                    

                // iframe
                    if(description.contains("<iframe allowfullscreen=\"\"") ) {
                    	
                    	String vid = description.substring(description.indexOf("<iframe allowfullscreen=\"\""));  
                    	String cleanUp = vid.substring(0,vid.indexOf(">")+1);
                    	boolean single = vid.startsWith("'", vid.indexOf("src=")+4);
                    	vid = vid.substring(vid.indexOf("src=")+5);
                    	int indexOf = vid.indexOf(single ? "'" : "\"");
                    	if(indexOf == -1 ) {

                    		indexOf = vid.indexOf("'");
                    	}
                    	vid = vid.substring(0,indexOf);
                    	if(vid.startsWith("http://") || vid.startsWith("https://")) {
                    		setVideoLink(vid);
                    	} else if(vid.startsWith("//")) {
                    		setVideoLink("http:"+vid);
                    	} else if(vid.startsWith("www")) {
                    		setVideoLink("http://"+vid);
                    	} else{
                    		setVideoLink("novideo");
                    	}

                    // The iframe tag is removed even when its source became "novideo".
                    this.description  =   this.description.replace(cleanUp, "");
                    } else {
                    	setVideoLink("novideo");
                    }


            }

    public String getImgLink() {
            return imgLink;
    }

    public void setImgLink(String imgLink) {
            this.imgLink = imgLink;
    }

    public String getVideoLink() {
            return videoLink;
    }

    public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
    }

	public void setCategory(String category) {

		this.category = category;
	}

	public String getCategory() {

		return category;
	}

	public String getDate() {

		return date;
	}

	public void setDate(String date) {

		this.date = date;
	}
	
	/**
	 * Field-by-field copy. Both objects share the same URL instance, and the fixed replacement
	 * strings come from the new object's own initialisers. Because the fields are set directly,
	 * setDescription's extraction does not run again.
	 */
	public Arthro copy() {
		Arthro copy = new Arthro();
	
		copy.title= this.title;
		copy.link= this.link;
		copy.imgLink=this.imgLink;
		copy.videoLink=this.videoLink;
		copy.description=this.description;
		copy.category=this.category;
		copy.date=this.date;
	
	return copy;
	}

	@Override
	public String toString() {

		return "Title: " + title + "\n\nLink: "+ link + "\nDescription: " + description + "\nImgLink: "+
				imgLink+"\nvideoLink: "+ videoLink+"\ncategory: "+ category;
	}

	/**
	 * Combines the seven data fields in a multiply-by-31 chain, with null counted as 0. These are
	 * the same fields equals compares, so equal articles get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((imgLink == null) ? 0 : imgLink.hashCode());
		result = prime * result
				+ ((videoLink == null) ? 0 : videoLink.hashCode());
		result = prime * result
				+ ((category == null) ? 0 : category.hashCode());
		result = prime * result + ((link == null) ? 0 : link.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	/**
	 * getClass must match exactly, so a subclass instance is never equal to an Arthro. Each field
	 * counts as equal when both values are null or when equals holds.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Arthro other = (Arthro) obj;
		if (date == null) {
			if (other.date != null)
				return false;
		} else if (!date.equals(other.date))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (link == null) {
			if (other.link != null)
				return false;
		} else if (!link.equals(other.link))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		if (imgLink == null) {
			if (other.imgLink != null)
				return false;
		} else if (!imgLink.equals(other.imgLink))
			return false;
		if (videoLink == null) {
			if (other.videoLink != null)
				return false;
		} else if (!videoLink.equals(other.videoLink))
			return false;
		if (category == null) {
			if (other.category != null)
				return false;
		} else if (!category.equals(other.category))
			return false;
		return true;
	}
	/**
	 * Swapping the operands reverses the natural String order. If this.date is "a" and
	 * another.date is "b", the result is positive, so this article sorts after. A null argument
	 * returns 1, so it ranks below this one.
	 */
	public int compareTo(Arthro another) {
       if (another == null) return 1;
       // sort descending, most recent first
       return another.date.compareTo(date);
   }
}
