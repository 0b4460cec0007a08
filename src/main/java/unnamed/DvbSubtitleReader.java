/*
 * Copies DVB subtitle packet data to one output per subtitleInfos entry and emits one sample per
 * packet. f must run first to fill outputs. d with flag bit 4 opens a packet, a checks two leading
 * bytes and hands the data to every output, and e closes the packet with one sample of
 * bytesWritten bytes at sampleTimeUs. Once started is cleared, by c, by a header mismatch or by e,
 * a ignores data until the next d.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

@Immutable3
public final class DvbSubtitleReader implements t46 {
    public final p5j[] outputs;

    public final List<SampleReader.RawData> subtitleInfos;
    public final String language;
    public boolean started;
    public int remainingSamples;
    public int bytesWritten;
    public long sampleTimeUs;

    public DvbSubtitleReader(List<SampleReader.RawData> subtitleInfos, String language) {
        this.subtitleInfos = subtitleInfos;
        this.language = language;

        outputs = new p5j[subtitleInfos.size()];
        // -9223372036854775807L marks an unset sample time
        sampleTimeUs = -9223372036854775807L;
    }


    @Override
    public void a(y1e data) {
        if (!started) {
            return;
        }
        // Both checks can run in one call: after d, remainingSamples is 2, so the first check
        // expects 0x20 and leaves 1, and the second then expects 0x00 on the same data and leaves
        // 0.
        if (remainingSamples == 2  && !checkHeader(data, 0x20)) {
            return;
        }
        if (remainingSamples == 1 && !checkHeader(data, 0x00)) {
            return;
        }

        int index = data.g();
        int size = data.a();
        for (p5j output : outputs) {
            data.j0(index);
            output.d(data, size);
        }
        bytesWritten += size;
    }

    public final boolean checkHeader(y1e byteArray, int expected) {
        // With data.a() at 0 this returns false without touching remainingSamples, so the same
        // check runs again on the next call while started stays true.
        if(byteArray.a() == 0) return false;
        if(byteArray.U() != expected) started = false;

        remainingSamples--;
        return started;
    }

    @Override
    public void c() {
        started = false;
        sampleTimeUs = -9223372036854775807L;
    }

    @Override
    public void d(long timeUs, int flags) {
        if ((flags & 4) == 0) {
            return;
        }
        started  = true;
        sampleTimeUs = timeUs;
        bytesWritten = 0;
        remainingSamples = 2;
    }

    @Override
    public void e(boolean unused) {
        if (started) {
            dse.g0(sampleTimeUs != -9223372036854775807L);
            for (p5j output : outputs) {
                output.e(sampleTimeUs, 1, bytesWritten, 0, null);
            }
            started = false;
        }
    }

    @Override
    public void f(ComponentFactory ct, SampleReader.IdGenerator idGenerator) {
        // Output i is created for subtitleInfos entry i under a freshly generated id, and its
        // format gets that entry's payload as a one-element list and its key through n0.
        for (int i = 0; i < outputs.length; i++) {
            SampleReader.RawData info = subtitleInfos.get(i);
            idGenerator.generateNewId2();
            p5j output = ct.createOutput(idGenerator.getId(), 3);
            output.f(new androidx.media3.common.d.b()
                    .j0(idGenerator.getIdString())
                    .W(language)
                    .y0("application/dvbsubs")
                    .k0(Collections.singletonList(info.payload))
                    .n0(info.key)
                    .P());
            outputs[i] = output;
        }
    }
}
