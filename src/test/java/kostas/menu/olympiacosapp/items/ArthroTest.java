/*
 * Passes descriptions straight to setDescription, with no feed involved, and checks the three
 * values it derives: the image link, the video link and the cleaned description. Only the first
 * image is removed from the text; any later image stays.
 */
package kostas.menu.olympiacosapp.items;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * setDescription pulls the first image and the first video out of the description.
 */
public class ArthroTest {

    private static Arthro described(String description) {
        Arthro arthro = new Arthro();
        arthro.setDescription(description);
        return arthro;
    }

    @Test
    public void theFirstImageIsPulledOutAndRemoved() {
        Arthro arthro = described("<p><img class=\"a\" src=\"http://x/1.jpg\" /> text <img src=\"http://x/2.jpg\"></p>");
        assertEquals("http://x/1.jpg", arthro.getImgLink());
        assertEquals("<p> text <img src=\"http://x/2.jpg\"></p>", arthro.getDescription());
        // A single-quoted src attribute is recognised too.
        assertEquals("http://x/3.jpg", described("<img src='http://x/3.jpg'>").getImgLink());
    }

    @Test
    public void withoutAnImageOrVideoThePlaceholdersAreSet() {
        Arthro arthro = described("<p>text</p>");
        assertEquals("http://www.club-news.example/rest/replace_image.png", arthro.getImgLink());
        assertEquals("novideo", arthro.getVideoLink());
        assertEquals("<p>text</p>", arthro.getDescription());
    }

    @Test
    public void videoLinksAreCompletedAndTheIframeRemoved() {
        String iframe = "<iframe allowfullscreen=\"\" src=\"%s\"></iframe>";
        // A scheme-relative //host link gets http: in front.
        Arthro arthro = described(String.format(iframe, "//v.example/1"));
        assertEquals("http://v.example/1", arthro.getVideoLink());
        assertFalse(arthro.getDescription().contains("<iframe"));
        assertEquals("http://www.v.example/2", described(String.format(iframe, "www.v.example/2")).getVideoLink());
        assertEquals("http://v.example/3", described(String.format(iframe, "http://v.example/3")).getVideoLink());
        assertEquals("https://v.example/4", described(String.format(iframe, "https://v.example/4")).getVideoLink());
        // The same kind of link in an iframe without allowfullscreen gives novideo, so only the
        // tag's exact form counts as a video.
        assertEquals("novideo", described("<iframe src=\"//v.example/5\"></iframe>").getVideoLink());
    }
}
