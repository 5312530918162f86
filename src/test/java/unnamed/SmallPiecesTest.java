/*
 * Runs one Robolectric test for each of several small app classes: an AtomicLong Gson adapter, a
 * device-type header, error-code messages, a parcel creator, a BottomAppBar animator listener,
 * zip-backed virtual files and a log-level check. Each test builds its own inputs, and the field
 * helper is the only shared code.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.zzb;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {

  @Test
  public void atomicLongAdapter() {
    Gson gson = new GsonBuilder().registerTypeAdapter(AtomicLong.class,
        new AtomicLongTypeAdapter(new Gson().getAdapter(Object.class))).create();
    assertEquals("42", gson.toJson(new AtomicLong(42)));
    // Gson's Object adapter reads the number 7 as a Double, so the adapter has to turn it into a
    // long.
    assertEquals(7, gson.fromJson("7", AtomicLong.class).get());
    assertThrows(NullPointerException.class, () -> gson.fromJson("null", AtomicLong.class));
    // The Object adapter reads a quoted value as a String, so a quoted number fails a cast instead
    // of being parsed.
    assertThrows(ClassCastException.class, () -> gson.fromJson("\"7\"", AtomicLong.class));
  }

  @Test
  public void deviceTypeHeader() throws Exception {
    String urn = "urn:schemas-upnp-org:device:MediaRenderer:1";
    DeviceTypeHeader h = new DeviceTypeHeader();
    h.setString(urn);
    assertEquals(urn, h.getString());
    Exception e = assertThrows(InvalidHeaderException.class, () -> h.setString("urn:x:service:A:1"));
    assertTrue(e.getMessage().startsWith("Invalid device type header value, "));
    assertEquals(urn, h.getString());
  }

  @Test
  public void errorCodeMessages() {
    ErrorInfo info = new ErrorInfo(401, "Bad");
    // With true the message joins description and text, "Bad. m."; with false it is the bare text,
    // and the Throwable form joins them again.
    assertEquals("Bad. m.", new ErrorCodeException(info, "m", true).getMessage());
    ErrorCodeException e = new ErrorCodeException(info, "m", false);
    assertEquals("m", e.getMessage());
    assertEquals(401, e.errorCode);
    assertEquals("Bad. m.", new ErrorCodeException(info, "m", new Throwable()).getMessage());
  }

  /**
   * Writes one field as a header of 0xFFFF0000 | id, a zero length placeholder, then the body, and
   * goes back to patch the placeholder. The length leaves out the placeholder itself: a
   * placeholder at 8 and an end at 20 store 8.
   */
  private static void field(Parcel p, int id, Consumer<Parcel> body) {
    p.writeInt(0xFFFF0000 | id);
    int at = p.dataPosition();
    p.writeInt(0);
    body.accept(p);
    int end = p.dataPosition();
    p.setDataPosition(at);
    p.writeInt(end - at - 4);
    p.setDataPosition(end);
  }

  @Test
  public void featureBundleCreator() {
    Bundle b = new Bundle();
    b.putString("k", "v");
    Parcel p = Parcel.obtain();
    field(p, 0x4F45, o -> {
      field(o, 1, f -> f.writeBundle(b));
      // Short header form: length 4 in the upper 16 bits and id 9 in the lower, followed by the
      // 4-byte value -1 with no separate length word.
      o.writeInt(4 << 16 | 9);
      o.writeInt(-1);
      field(o, 2, f -> f.writeTypedArray(new Feature[] {new Feature("cast", 3)}, 0));
    });
    p.setDataPosition(0);
    zzb info = (zzb) new FeatureBundleCreator().createFromParcel(p);
    assertEquals("v", info.bundle.getString("k"));
    assertEquals("cast", info.features[0].name);
    // Dropping the last 4 bytes leaves the outer length claiming data that is gone, which must
    // raise IllegalStateException.
    p.setDataSize(p.dataSize() - 4);
    p.setDataPosition(0);
    assertThrows(IllegalStateException.class, () -> new FeatureBundleCreator().createFromParcel(p));
  }

  @Test
  public void bottomAppBarAnimation() {
    BottomAppBar bar = new BottomAppBar(RuntimeEnvironment.getApplication());
    ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
    anim.addListener(new BottomAppBarAnimatorListener(bar));
    bar.modeAnimator = anim;
    anim.start();
    assertEquals(1, bar.animatingModeChangeCounter);
    anim.end();
    assertEquals(0, bar.animatingModeChangeCounter);
    assertNull(bar.modeAnimator);
  }

  @Test
  public void vfsFileInZip() throws Exception {
    File file = File.createTempFile("vfs", ".zip");
    file.deleteOnExit();
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
      out.putNextEntry(new ZipEntry("d/"));
      ZipEntry entry = new ZipEntry("d/a.txt");
      // A whole, even number of seconds, which the zip format's two-second DOS timestamp keeps
      // exactly.
      entry.setTime(1_600_000_000_000L);
      out.putNextEntry(entry);
      out.write("hello".getBytes());
    }
    ArchiveFile arc = new ArchiveFile(file);
    arc.open();
    ArchiveEntry dir = arc.stream.getNextEntry();
    ArchiveEntry a = arc.stream.getNextEntry();
    VfsFileSystem fs = new VfsFileSystem();
    // The last argument decides whether content can be read at all: the same entry built with
    // false throws.
    VfsFile text = new VfsFile(fs, a, arc, true);
    assertEquals("hello", new String(text.getContent().readAllBytes()));
    assertEquals(5, text.getContentSize());
    assertEquals(1_600_000_000_000L, text.getLastModifiedTime());
    file.delete(); // no reopening: the stream is past the entry
    assertThrows(VfsException.class, text::getContent);
    VfsFile folder = new VfsFile(fs, dir, arc, true);
    folder.childNames.add("a.txt");
    assertArrayEquals(new String[] {"a.txt"}, folder.getChildren());
    assertThrows(VfsException.class, folder::getContent);
    assertThrows(VfsException.class, new VfsFile(fs, a, arc, false)::getContent);
  }

  @Test
  public void logLevelChecker() {
    // Robolectric marks only ERROR and above loggable for "t", yet INFO must pass and DEBUG fail,
    // so the checker does not just ask Log.isLoggable.
    ShadowLog.setLoggable("t", Log.ERROR);
    assertTrue(new LogLevelChecker().isLoggable("t", Log.INFO));
    assertFalse(new LogLevelChecker().isLoggable("t", Log.DEBUG));
  }
}
